/*
 * Stand-in for the maker's permission helper (not published): calls back at once when the
 * permissions are held, else asks the system from the top activity (BaseNoModelActivity hands
 * the answer back).
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public final class StkPermissionHelper {
    private static final int REQUEST_CODE = 0x5354;
    /** The callback waiting for the system's answer. */
    private static Callback sPending;
    /** Null: all-files access. */
    private final String[] mPermissions;
    private Callback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public abstract static class Callback {
        public abstract void onAllGranted();
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** All-files access; before Android 11 the storage permissions. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new StkPermissionHelper(null)
                : permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Not shown: the system's dialog asks. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        Activity activity = Utils.getTopActivity();
        if (mPermissions == null) {
            // Granted on a settings page; the next request finds it held.
            if (Environment.isExternalStorageManager()) {
                mCallback.onAllGranted();
            } else {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
            }
            return;
        }
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                sPending = mCallback;
                ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
                return;
            }
        }
        mCallback.onAllGranted();
    }

    /** The system's answer; an empty one (request interrupted) is a denial. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Callback callback = sPending;
        if (requestCode != REQUEST_CODE || callback == null) return;
        sPending = null;
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (granted) callback.onAllGranted();
    }
}
