/*
 * Shows the collected items from CollectManager in a two-column grid and lets the user open,
 * download or delete them. Outside edit mode a tap opens the item in PptDetailActivity. The edit
 * button switches the title bars, shows the bottom bar and sets isEdit on both this activity and
 * the adapter, after which taps toggle items in listSel. The select-all, download and delete
 * buttons work on listSel, and setNum writes its size into three labels. The list is loaded in
 * onResume while not editing, and again after a delete or on leaving edit mode.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CollectAdapter;
import flc.ast.bean.ImgBean;
import flc.ast.databinding.ActivityMyCollectBinding;
import flc.ast.manager.CollectManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

public class MyCollectActivity extends BaseAc<ActivityMyCollectBinding> {
    /**
     * Copy of the manager's list that backs the adapter; it is cleared and refilled by each
     * getData call.
     */
    private List<StkResBeanExtraData<ImgBean>> listShow = new ArrayList<>();
    private CollectAdapter collectAdapter;
    /**
     * Mirrors collectAdapter.isEdit; onResume reads this field to skip the reload while editing.
     */
    private boolean isEdit = false;
    //要操作的数据
    private List<StkResBeanExtraData<ImgBean>> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mDataBinding.ivBack.setOnClickListener(v->{
            onBackPressed();
        });
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvSelNum.setOnClickListener(this);
        mDataBinding.tvFinish.setOnClickListener(this);
        mDataBinding.tvDown.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.rvCollect.setLayoutManager(new GridLayoutManager(mContext, 2));
        collectAdapter = new CollectAdapter();
        mDataBinding.rvCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.tvSelNum:
                // Select-all rebuilds listSel from every shown item instead of adding to it, so
                // pressing it twice does not put items in twice.
                listSel.clear();
                for (StkResBeanExtraData<ImgBean> bean : listShow) {
                    bean.setSelected(false);
                    listSel.add(bean);
                    bean.setSelected(true);
                }
                setNum();
                collectAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // Each item in listSel is removed from CollectManager, then the selection is
                // emptied and the list reloaded so the grid and the counts match the store.
                if (listSel.size()==0){
                    return;
                }
                for (StkResBeanExtraData<ImgBean> bean : listSel) {
                    CollectManager.getInstance().del(bean);
                }
                listSel.clear();
                getData();
                setNum();
                break;
            case R.id.tvDown:
                // Download needs exactly one item: with none it does nothing, and with more than
                // one it shows a hint.
                if (listSel.size()==0){
                    return;
                }
                if (listSel.size() > 1) {
                    T_2.b(getString(R.string.just_one_image));
                    return;
                }
                showDialog(getString(R.string.downing_hint));
                // The file goes to public storage, named with the current time in milliseconds and
                // a ".ppt" ending; DownloadCallback is given this activity.
                Downloader.newTask(mContext)
                        .url(listSel.get(0).getUrl())
                        .saveToPublic(true)
                        .fileName(System.currentTimeMillis() + ".ppt")
                        .start(new DownloadCallback(this));
                break;
            case R.id.tvEdit:
                setNum();
                // Entering edit mode swaps the normal title for the edit title, shows the bottom
                // bar, and shows the select-all and finish buttons in place of the edit button.
                mDataBinding.llTitle.setVisibility(View.GONE);
                mDataBinding.llEditTitle.setVisibility(View.VISIBLE);
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
                mDataBinding.tvEdit.setVisibility(View.GONE);
                mDataBinding.tvSelNum.setVisibility(View.VISIBLE);
                mDataBinding.tvFinish.setVisibility(View.VISIBLE);

                isEdit = true;
                collectAdapter.isEdit = true;
                collectAdapter.notifyDataSetChanged();

                break;
            case R.id.tvFinish:
                // Leaving edit mode empties listSel, restores the normal bars, clears the selected
                // flag on every adapter item and reloads the list.
                listSel.clear();
                mDataBinding.llTitle.setVisibility(View.VISIBLE);
                mDataBinding.llEditTitle.setVisibility(View.GONE);
                mDataBinding.llBottom.setVisibility(View.GONE);
                mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                mDataBinding.tvSelNum.setVisibility(View.GONE);
                mDataBinding.tvFinish.setVisibility(View.GONE);

                isEdit = false;
                collectAdapter.isEdit = false;
                if (!g_2.L(collectAdapter.getData())) {
                    for (StkResBean bean : collectAdapter.getData()) {
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        }
                    }
                    collectAdapter.notifyDataSetChanged();
                }
                getData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap toggles the item: a selected item is unselected and removed from
        // listSel, and any other is added and marked. Only that row is redrawn, and the counts are
        // updated.
        if (collectAdapter.isEdit) {
            if (collectAdapter.getItem(position).isSelected()) {
                collectAdapter.getItem(position).setSelected(false);
                listSel.remove(collectAdapter.getItem(position));
            } else {
                listSel.add(collectAdapter.getItem(position));
                collectAdapter.getItem(position).setSelected(true);
            }
            collectAdapter.notifyItemChanged(position);
            setNum();
            return;
        }
        // The item is passed through the static PptDetailActivity.bean, which must be set before
        // the activity is started.
        PptDetailActivity.bean = collectAdapter.getItem(position);
        startActivity(PptDetailActivity.class);
    }

    private void setNum() {
        // Each label is formatted with the same count, so with two items picked all three show 2.
        mDataBinding.tvSelNum.setText(getString(R.string.has_seled, listSel.size()));
        mDataBinding.tvDown.setText(getString(R.string.down, listSel.size()));
        mDataBinding.tvDelete.setText(getString(R.string.delete, listSel.size()));
    }

    @Override
    public void onResume() {
        // The data is reloaded on every resume outside edit mode, so changes made on other screens
        // show up when the user returns here. In edit mode the items that listSel holds stay.
        super.onResume();
        if (!isEdit) {
            getData();
        }
        setNum();
    }

    private void getData() {
        listShow.clear();
        List<StkResBeanExtraData<ImgBean>> list = CollectManager.getInstance().getCollectList();
        // A null or empty list hides the grid and shows the no-data view instead.
        if (list == null || list.size() <= 0) {
            mDataBinding.rvCollect.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            listShow.addAll(list);
            collectAdapter.setList(listShow);
            mDataBinding.rvCollect.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is loaded here; the first load happens in onResume, which runs after creation while
     * isEdit is still false.
     */
    @Override
    public void initData() {

    }
}
