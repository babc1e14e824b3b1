/*
 * Shows a paged list of resources for the tag in the static hashId, titled with the static name,
 * so callers must set both before starting it. getData requests the current page of 20 items
 * through StkResApi, and the results go to PptPageCallback, which gets this activity.
 * PptRefreshLoadMoreListener also gets this activity, and the static accessors give such outside
 * code the private page, adapter, refreshTime and fetch. Tapping an item hands it to
 * PptDetailActivity through that class's static bean field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import callback.PptPageCallback;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PptAdapter;
import flc.ast.bean.ImgBean;
import flc.ast.databinding.ActivityPptBinding;
import listener.PptRefreshLoadMoreListener;
import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;

public class PptActivity extends BaseAc<ActivityPptBinding> {

    /**
     * Static, so the value is shared by every instance and stays set after the screen closes;
     * getData appends it to the request path.
     */
    public static String hashId = "";
    public static String name;
    private PptAdapter pptAdapter;
    /**
     * Page number sent with each request; it starts at 1 and changes only through setPage.
     */
    private int page = 1;
    /**
     * Nothing in this class reads it directly; outside code reaches it through getRefreshTime.
     */
    private int refreshTime = 200;

    // Static accessors for the paging state, adapter and loading
    public static int getPage(PptActivity activity) {
        return activity.page;
    }

    public static PptAdapter getPptAdapter(PptActivity activity) {
        return activity.pptAdapter;
    }

    public static int getRefreshTime(PptActivity activity) {
        return activity.refreshTime;
    }

    public static void setPage(PptActivity activity, int page) {
        activity.page = page;
    }

    /**
     * getData is private, so this is the only way for outside code to fetch the page that is set
     * now.
     */
    public static void loadData(PptActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_ppt;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.rvPpt.setLayoutManager(new LinearLayoutManager(mContext));
        pptAdapter = new PptAdapter();
        mDataBinding.rvPpt.setAdapter(pptAdapter);
        // Passing this sends item taps to onItemClickCallback.
        pptAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new PptRefreshLoadMoreListener(this));
    }

    @Override
    public void initData() {
        mDataBinding.tvTitle.setText(name);
        getData();
    }

    private void getData() {
        // The page size of 20 is given both to the request and to PptPageCallback, so the two must
        // change together.
        StkResApi.getTagResourceListWithExtraData(this, "http://content.example/api/tag/getTagResourceList/" + hashId,
                StkResApi.createParamMap(page, 20), false, ImgBean.class, new PptPageCallback(this, 20));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // PptDetailActivity reads bean as soon as it builds its views, so bean must be set before
        // startActivity; the cast assumes every adapter item is this type.
        PptDetailActivity.bean = (StkResBeanExtraData<ImgBean>) adapter.getItem(position);
        startActivity(PptDetailActivity.class);
    }
}
