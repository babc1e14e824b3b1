/*
 * Shows a vertical list of resources, a three-column grid of category icons and a search box.
 * initData sends two StkResApi requests: one for child tags, answered through
 * ClassifyListCallback, and one for resources with extra data, answered through PptListCallback.
 * Both callbacks get this fragment. A click stores the chosen item, tag or search key in static
 * fields of the target activity and then starts that activity. The grid icons come from a fixed
 * drawable list, while the tag behind each cell arrives separately in mClassifyList.
 */
package flc.ast.fragment;

import listener.ClassifyListCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import holder.PptListCallback;

import flc.ast.R;
import flc.ast.activity.PptActivity;
import flc.ast.activity.PptDetailActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.adapter.ClassifyAdapter;
import flc.ast.adapter.PptAdapter;
import flc.ast.bean.ImgBean;
import flc.ast.databinding.FragmentPptBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;

public class PptFragment extends BaseNoModelFragment<FragmentPptBinding> {

    private PptAdapter mPptAdapter;
    private ClassifyAdapter mClassifyAdapter;
    /**
     * This is the tag list that grid clicks index into. It stays empty until something outside
     * this class adds to it.
     */
    private List<StkTagResBean> mClassifyList;

    /**
     * Returns the list itself, not a copy, so code outside the class can fill the private field
     * through it.
     */
    public static List<StkTagResBean> getClassifyList(PptFragment fragment) {
        return fragment.mClassifyList;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ppt;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.c);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.d);

        // Created before any request is sent, so the accessor hands out a live list rather than
        // null.
        mClassifyList = new ArrayList<>();

        mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext));
        mPptAdapter = new PptAdapter();
        mDataBinding.e.setAdapter(mPptAdapter);
        // Both adapters use this fragment as their click listener, so onItemClickCallback tells
        // them apart by adapter type.
        mPptAdapter.setOnItemClickListener(this);
        mDataBinding.b.setOnClickListener(this);

        mClassifyAdapter = new ClassifyAdapter();
        mDataBinding.f.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.f.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        // Shows eight fixed icons. A clicked icon's position is also its index into mClassifyList,
        // so tag order must match icon order.
        mClassifyAdapter.setList(getClassifyData());
    }

    @Override
    public void initData() {
        getPPTClassifyData();
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.b) {
            // Trimming makes whitespace-only input count as empty, so "  " becomes "" and the
            // search stops with a hint.
            String input = mDataBinding.a.getText().toString().trim();
            if (input.isEmpty()) {
                T_2.b(getString(R.string.search_hint));
                return;
            }
            // The values go to the next screen through static fields, so they must be set before
            // startActivity.
            SearchActivity.key = input;
            SearchActivity.url = "http://api.example/api/tag/getTagResourceSetsList/ske6R7xqtZe";
            startActivity(SearchActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof PptAdapter) {
            // The cast needs every item in the PptAdapter to be a StkResBeanExtraData.
            PptDetailActivity.bean = (StkResBeanExtraData) adapter.getItem(position);
            startActivity(PptDetailActivity.class);
        } else if (adapter instanceof ClassifyAdapter) {
            click2DetailList(position);
        }
    }

    private void getData() {
        StkResApi.getTagResourceListWithExtraData(this, "http://api.example/api/tag/getTagResourceList/830MyeWfr6K", StkResApi.createParamMap(1, 20), false, ImgBean.class, new PptListCallback(this));
    }

    private void getPPTClassifyData() {
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/2Udl2Mtf52G", StkResApi.createParamMap(0, 10), new ClassifyListCallback(this));
    }

    private void click2DetailList(int position) {
        if (g_2.L(mClassifyList)) return;
        // The list must hold more than position entries. For example, a click on the eighth icon
        // (position 7) needs at least eight tags.
        PptActivity.hashId = mClassifyList.get(position).getHashid();
        PptActivity.name = mClassifyList.get(position).getName();
        startActivity(PptActivity.class);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    // Icons shown in the classify grid
    private List<Integer> getClassifyData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.aawjmban);
        list.add(R.drawable.a0jpan);
        list.add(R.drawable.aktzmban);
        list.add(R.drawable.aktjmban);
        list.add(R.drawable.a1ejmban);
        list.add(R.drawable.aacgmban);
        list.add(R.drawable.a1zjmban);
        list.add(R.drawable.awpmban);
        return list;
    }


}
