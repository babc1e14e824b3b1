/*
 * Ties the refresh layout's gestures to PptActivity through its static helpers. A refresh resets
 * the page to 1, reloads, and ends the refresh after the activity's refresh time, while load more
 * runs task 22 on the layout straight away.
 */
package listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.task.TaskRunnable;
import flc.ast.activity.PptActivity;

/** PptActivity's pull to refresh (page 1 again) and load more (the next page, task 22). */
public class PptRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
    private final PptActivity activity;

    public PptRefreshLoadMoreListener(PptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The page is reset before loadData so that the reload fetches the first page.
        PptActivity.setPage(activity, 1);
        PptActivity.loadData(activity);
        layout.finishRefresh(PptActivity.getRefreshTime(activity));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        new TaskRunnable(layout, 22).run();
    }

    @Override
    public Object getOwner() {
        return activity;
    }
}
