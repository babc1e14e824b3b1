/*
 * Shows one resource taken from the static bean, which the launching screen sets before starting
 * it. Opening the screen shows the item's own image list or, in the other branch, loads the item's
 * URL into previewView. Both layouts colour the collect button to match its state in
 * CollectManager. The collect button toggles that state, and the download button asks for storage
 * permission before DownloadPermissionCallback takes over.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.g_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ImageAdapter;
import flc.ast.bean.ImgBean;
import flc.ast.databinding.ActivityPptDetailBinding;
import flc.ast.manager.CollectManager;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBeanExtraData;

public class PptDetailActivity extends BaseAc<ActivityPptDetailBinding> {

    private ImageAdapter imageAdapter;
    /**
     * Static, so it keeps the last item opened; initView calls getName on it at once, so a null
     * value fails when the screen opens.
     */
    public static StkResBeanExtraData<ImgBean> bean;

    @Override
    public int onCreate() {
        return R.layout.activity_ppt_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.tvTitle.setText(bean.getName());
        // Both buttons send taps to onClickCallback, which tells them apart by view id.
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivDownload.setOnClickListener(this);
        imageAdapter = new ImageAdapter();
        mDataBinding.rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {
        // The branch picks the list layout or the preview layout and hides the other, so only one
        // of them is visible.
        if (!g_2.L(bean.getExtraData().imgList)) {
            mDataBinding.rvImage.setVisibility(View.VISIBLE);
            mDataBinding.previewView.setVisibility(View.GONE);
            imageAdapter.setList(bean.getExtraData().imgList);
        } else {
            mDataBinding.rvImage.setVisibility(View.GONE);
            mDataBinding.previewView.setVisibility(View.VISIBLE);
            mDataBinding.previewView.b(this, bean.getUrl(), 1, -1, false, 2);
        }
        // Sets the button colour for the state the item has on opening.
        isCollect();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // collect button
            case 2131297531:
                // When the item is already collected it is removed from the list returned by
                // getCollectList and also passed to del; otherwise it is added. The button is then
                // recoloured to match the new state.
                List<StkResBeanExtraData<ImgBean>> collectList = CollectManager.getInstance().getCollectList();
                if (CollectManager.getInstance().isCollect(bean)) {
                    collectList.remove(bean);
                    CollectManager.getInstance().del(bean);
                } else {
                    CollectManager.getInstance().add(bean);
                }
                isCollect();
                break;
            // download button
            case 2131297535:
                // The download happens only in DownloadPermissionCallback after the permission
                // result arrives; this line only starts the request with a description text.
                StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(2131820757)).callback(new DownloadPermissionCallback(this)).request();
                break;
        }
    }

    /**
     * Returns nothing; it only recolours ivCollect, with one colour while bean is collected and
     * another when it is not.
     */
    private void isCollect() {
        if (CollectManager.getInstance().isCollect(bean)) {
            mDataBinding.ivCollect.setBackgroundColor(Color.parseColor("#FFFFDC72"));
        } else {
            mDataBinding.ivCollect.setBackgroundColor(Color.parseColor("#FFC7C7C7"));
        }
    }
}
