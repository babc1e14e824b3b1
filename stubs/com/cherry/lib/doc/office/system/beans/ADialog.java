/* Stand-in for the office viewer's dialog base (not used by the app's screens). */
package com.cherry.lib.doc.office.system.beans;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

public class ADialog extends Dialog {
    public ADialog(Context context) {
        super(context);
    }

    /** Lays the dialog out again, e.g. after the screen turns: 4/5 of the screen wide. */
    public void doLayout() {
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
