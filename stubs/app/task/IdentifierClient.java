/* Stand-in for the device-identifier SDK's client: OAID/VAID/AAID counters, flushed by task 0. */
package app.task;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class IdentifierClient {
    public static int oaidSuccessCount, oaidFailCount, oaidQuerySuccessCount, oaidQueryFailCount;
    public static int vaidSuccessCount, vaidFailCount, vaidQuerySuccessCount, vaidQueryFailCount;
    public static int aaidSuccessCount, aaidFailCount, aaidQuerySuccessCount, aaidQueryFailCount;

    /** Its statistics store, reached through the app's context. */
    public static final Database database = new Database();

    /** "success,fail,querySuccess,queryFail" */
    public static String buildStatistics(IdentifierClient client, int success, int fail, int querySuccess, int queryFail) {
        return success + "," + fail + "," + querySuccess + "," + queryFail;
    }

    public static class Database {
        public Context getContext() {
            return Utils.getApp();
        }
    }
}
