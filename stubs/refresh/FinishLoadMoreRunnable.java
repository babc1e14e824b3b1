/* Stand-in for SmartRefreshLayout's load-more finishing task (obfuscated in the app's build). */
package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinishLoadMoreRunnable implements Runnable {
    private final SmartRefreshLayout layout;
    private final boolean noMoreData;

    /** more: the upper bits of the caller's delay word; the stand-in has no use for them. */
    public FinishLoadMoreRunnable(int more, SmartRefreshLayout layout, boolean noMoreData) {
        this.layout = layout;
        this.noMoreData = noMoreData;
    }

    @Override
    public void run() {
        if (noMoreData) layout.finishLoadMoreWithNoMoreData();
        else layout.finishLoadMore();
    }
}
