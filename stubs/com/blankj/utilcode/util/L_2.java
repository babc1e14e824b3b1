/* Stand-in for AndroidUtilCode's ThreadUtils.runOnUiThread (obfuscated L_2.a). */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class L_2 {
    /** Runs r now on the main thread, else posts it there. */
    public static void a(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
