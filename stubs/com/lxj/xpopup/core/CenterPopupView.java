/* Stand-in for XPopup's CenterPopupView: shown in the middle of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void place(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }
}
