/*
 * Stand-in for AndroidUtilCode's obfuscated helpers the app calls as g_2 (collections, clipboard,
 * activities, screen, app context, image decoding).
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Collection;

public final class g_2 {
    /** True when c is null or empty. */
    public static boolean L(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /** Puts text on the clipboard. */
    public static void j(CharSequence text) {
        ((ClipboardManager) q().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** Finishes every live activity of class cls. */
    public static void o(Class<? extends Activity> cls) {
        for (Activity a : Utils.getActivityList()) {
            if (a.getClass() == cls) a.finish();
        }
    }

    /** Screen width in px. */
    public static int D() {
        return q().getResources().getDisplayMetrics().widthPixels;
    }

    public static Context q() {
        return Utils.getApp();
    }

    public static Bitmap x(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
