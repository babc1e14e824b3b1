/* Stand-in for the picture-select kit's screen base (not published): only its loading dialog's dismissal. */
package com.stark.picselect.activity;

import android.app.Activity;
import android.app.Dialog;

public class BaseSelectActivity extends Activity {
    /** Shown by a select screen while it loads. */
    protected Dialog mLoadingDialog;

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }
}
