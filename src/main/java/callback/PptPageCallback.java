package callback;

import flc.ast.activity.PptActivity;
import flc.ast.bean.ImgBean;

import java.util.List;

import stark.common.api.ResultCallback;
import stark.common.bean.StkResBeanExtraData;

/**
 * A page of PptActivity's templates: page 1 replaces the list, later pages are appended; a page
 * shorter than pageSize means there is no more to load.
 */
public class PptPageCallback implements ResultCallback<List<StkResBeanExtraData<ImgBean>>> {
    private final PptActivity activity;
    private final int pageSize;

    public PptPageCallback(PptActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkResBeanExtraData<ImgBean>> data) {
        // On failure neither the list nor the no-more flag changes, so the same page can be
        // requested again.
        if (!success) return;
        if (PptActivity.getPage(activity) == 1) PptActivity.getPptAdapter(activity).setList(data);
        else PptActivity.getPptAdapter(activity).addData(data);
        // With pageSize 20, a page of 12 ends loading. A full page of 20 allows another request,
        // which may come back empty.
        activity.mDataBinding.refreshLayout.setNoMoreData(data.size() < pageSize);
    }
}
