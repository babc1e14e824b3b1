/* Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served here): a line of text. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        // The text never changes here; the library's ClassicsFooter changes its text with the pull
        // and load state.
        setText("Loading…");
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setBackgroundColor(0xFFE0E0E0);
    }
}
