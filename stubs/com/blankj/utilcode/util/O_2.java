/*
 * Stand-in for AndroidUtilCode's toast wrapper (obfuscated O_2): the Toast, the settings it was
 * made with and its view. S_2 shows it as a system toast, Q_2 in a window.
 */
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class O_2 {
    public final Toast a = new Toast(g_2.q());
    public final T_2 b;
    public View c;

    O_2(T_2 b) {
        this.b = b;
    }

    /** Lays the view out in the locale's direction (right to left where the language is). */
    public void c() {
        c.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }

    /** Shows the toast. */
    public abstract void d();
}
