/* Stand-in for XPopup's builder: collects the options that show() of the popup applies. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        public boolean shadow = true;
        public boolean outsideDismiss = true;
        public View anchor;
        public int width;

        public Builder(Context context) {
        }

        /** Dims what is behind the popup. */
        public Builder hasShadowBg(Boolean b) {
            shadow = b;
            return this;
        }

        /** Blur is not drawn. */
        public Builder hasBlurBg(boolean b) {
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean b) {
            outsideDismiss = b;
            return this;
        }

        /** A popup can be shown again either way. */
        public Builder isDestroyOnDismiss(boolean b) {
            return this;
        }

        /** The view an AttachPopupView shows below. */
        public Builder atView(View v) {
            anchor = v;
            return this;
        }

        public Builder popupWidth(int px) {
            width = px;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = this;
            return popup;
        }
    }
}
