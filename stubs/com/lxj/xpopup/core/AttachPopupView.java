/* Stand-in for XPopup's AttachPopupView: shown just below the builder's atView. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(WindowManager.LayoutParams lp) {
        View v = popupInfo.anchor;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lp.x = loc[0];
        // Always below the anchor here; XPopup flips it above when short of room.
        lp.y = loc[1] + v.getHeight();
    }
}
