/*
 * Stand-in for XPopup's BasePopupView: the subclass's layout inflated into this view, shown in a
 * Dialog placed by the subclass.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

public abstract class BasePopupView extends FrameLayout {
    /** The builder's options (set by asCustom). */
    public XPopup.Builder popupInfo;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated into this view. */
    protected void onCreate() {
    }

    /** Sets the window's gravity, offsets and width. */
    abstract void place(WindowManager.LayoutParams lp);

    public BasePopupView show() {
        if (getChildCount() == 0) {
            inflate(getContext(), getImplLayoutId(), this);
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(popupInfo.outsideDismiss);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = popupInfo.width > 0 ? popupInfo.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = popupInfo.shadow ? 0.5f : 0;
        place(lp);
        w.setAttributes(lp);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
