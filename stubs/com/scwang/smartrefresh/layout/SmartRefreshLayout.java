/* Stand-in for SmartRefreshLayout 1.x (not served here): pull to refresh and load more around one content view. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** The load-more listener. */
    public OnRefreshLoadMoreListener W;
    public final Handler w0 = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return this;
    }
}
