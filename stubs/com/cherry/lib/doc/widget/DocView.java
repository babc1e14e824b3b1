/*
 * Stand-in for the document viewer of com.cherry.lib.doc (not served here; its renderer is not
 * rebuilt): shows the name of the document it was given.
 */
package com.cherry.lib.doc.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DocView extends FrameLayout {
    private final TextView name;

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the document at url; the other arguments pick the renderer's options and are not used here. */
    public void b(Activity activity, String url, int sourceType, int fileType, boolean local, int engine) {
        name.setText(url.substring(url.lastIndexOf('/') + 1));
    }
}
