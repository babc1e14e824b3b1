/* Stand-in for SmartRefreshLayout's load-more finishing task (obfuscated in the app's build). */
package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinishLoadMoreRunnable implements Runnable {
    private final SmartRefreshLayout layout;

    public FinishLoadMoreRunnable(int more, SmartRefreshLayout layout, boolean noMoreData) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.finishLoadMore();
    }
}
