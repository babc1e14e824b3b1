/* Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served here): a line of text. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        // The text never changes here; the library's ClassicsHeader changes its text with the pull
        // and refresh state.
        setText("Refreshing…");
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setBackgroundColor(0xFFE0E0E0);
    }
}
