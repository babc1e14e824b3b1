/* Stand-in for the office viewer's dialog base (no screen of the app uses it). */
package com.cherry.lib.doc.office.system.beans;

import android.app.Dialog;
import android.content.Context;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ADialog extends Dialog {
    public ADialog(Context context) {
        super(context);
    }

    /** Lays the dialog out again, e.g. after the screen turns. */
    public void doLayout() {
        getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
    }
}
