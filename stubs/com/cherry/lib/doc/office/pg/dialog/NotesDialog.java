/* Stand-in for the office viewer's slide-notes dialog (no screen of the app uses it); task 12 shows model[0]. */
package com.cherry.lib.doc.office.pg.dialog;

import android.content.Context;
import android.widget.TextView;

import com.cherry.lib.doc.office.system.beans.ADialog;

public class NotesDialog extends ADialog {
    public final TextView notes;
    public final Object[] model;

    public NotesDialog(Context context, Object[] model) {
        super(context);
        this.model = model;
        notes = new TextView(context);
        setContentView(notes);
    }
}
