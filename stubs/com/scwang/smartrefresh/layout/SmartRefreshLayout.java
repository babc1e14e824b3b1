/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): pull to refresh and load more around one
 * content view (its first child). A pull down at the top refreshes, a pull up at the bottom loads
 * more; the header or footer shows while that state lasts.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** The refresh and load-more listener. */
    public OnRefreshLoadMoreListener W;
    public final Handler w0 = new Handler(Looper.getMainLooper());
    private final int slop;
    private View header, footer;
    private boolean refreshing, loading, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(RefreshHeader header) {
        this.header = add((View) header, Gravity.TOP);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        this.footer = add((View) footer, Gravity.BOTTOM);
    }

    private View add(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void show(View view, boolean shown) {
        if (view != null) view.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        W = listener;
    }

    /**
     * Calls onRefresh at once, without the library's header opening animation.
     */
    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        show(header, true);
        if (W != null) W.onRefresh(this);
    }

    public void autoLoadMore() {
        if (loading || noMoreData) return;
        loading = true;
        show(footer, true);
        if (W != null) W.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        w0.postDelayed(() -> {
            refreshing = false;
            show(header, false);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Hides at once; the library first waits until the footer has been open 300 ms.
        loading = false;
        show(footer, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // Only the flag changes here; the library also passes this state on to the footer.
        this.noMoreData = noMoreData;
        return this;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /** Takes over a vertical drag that the content cannot scroll any further. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || getChildCount() == 0) return false;
        float dy = e.getY() - downY;
        return Math.abs(dy) > slop && !getChildAt(0).canScrollVertically(dy > 0 ? -1 : 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The header appears only on release here; the library moves the content with the finger
        // during the drag.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy > slop) autoRefresh();
            else if (dy < -slop) autoLoadMore();
        }
        return true;
    }
}
