/*
 * Stand-in for AndroidUtilCode's window toast (obfuscated Q_2): adds the view as a window of the
 * given type (0: a window of the top activity) and removes it after the short toast time.
 */
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import app.task.TaskRunnable;

public class Q_2 extends O_2 {
    private final int type;
    private WindowManager wm;

    public Q_2(int type) {
        this(T_2.b, type);
    }

    public Q_2(T_2 b, int type) {
        super(b);
        this.type = type;
    }

    @Override
    public void d() {
        Context ctx = type == 0 ? Utils.getTopActivity() : g_2.q();
        wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(-2, -2,
                type == 0 ? WindowManager.LayoutParams.TYPE_APPLICATION : type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = a.getGravity();
        lp.y = a.getYOffset();
        wm.addView(c, lp);
        // task 17 calls a()
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 17), 2000);
    }

    /** Removes the view. */
    public void a() {
        wm.removeViewImmediate(c);
    }
}
