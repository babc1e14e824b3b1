/*
 * Reads the static key and url when it starts. initView titles the screen with key and sets up the
 * list, then initData makes one request for matches under url and fills the list. A tap stores the
 * chosen template in PptDetailActivity's static bean before opening the detail screen, which reads
 * it from there.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PptAdapter;
import flc.ast.bean.ImgBean;
import flc.ast.databinding.ActivitySearchBinding;
import stark.common.api.StkResApi;

/** Templates under the tag at url whose names contain key; a tap opens the template. */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {
    /** Set both before starting this screen. */
    public static String key, url;
    private PptAdapter adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.tvTitle.setText(key);
        mDataBinding.rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PptAdapter();
        mDataBinding.rvSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // A single request built with createParamMap(1, 100); this screen does no further paging,
        // and the no-data label follows whatever the callback delivers.
        StkResApi.searchResourceWithExtraData(this, url, key, StkResApi.createParamMap(1, 100), ImgBean.class, (success, msg, data) -> {
            adapter.setList(data);
            mDataBinding.tvNoData.setVisibility(g_2.L(data) ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Uses the field this.adapter, because the parameter of the same name hides it and has
        // only a wildcard type.
        PptDetailActivity.bean = this.adapter.getItem(position);
        startActivity(PptDetailActivity.class);
    }
}
