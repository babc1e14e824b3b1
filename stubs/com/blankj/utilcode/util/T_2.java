/*
 * Stand-in for AndroidUtilCode's ToastUtils under its obfuscated name T_2: a and b show a toast
 * through app.task.TaskRunnable (task 16), which reads the fields below.
 */
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;

import app.task.TaskRunnable;

public class T_2 {
    /** The default settings. */
    public static T_2 b = new T_2();
    /** The toast shown last (cancelled before the next one). */
    public static WeakReference<O_2> c;
    /** Icons left, top, right, bottom of the text (none set). */
    public final Drawable[] a = new Drawable[4];

    public static void a(@StringRes int res) {
        b(g_2.q().getString(res));
    }

    public static void b(CharSequence text) {
        L_2.a(new TaskRunnable(text));
    }
}
