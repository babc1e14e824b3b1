/*
 * Opened through start with a keyword extra. initData filters ScanManager's collect list once,
 * matching the keyword against each entry's displayed name from AllFileAdapter.nameOf, and shows
 * the matches or a no-data label. A tap routes on the entry's type: a folder opens its contents, a
 * photo scan or text scan opens its preview, and an imported file goes to the system opener.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AllFileAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivitySearchAllFileBinding;
import flc.ast.manager.ScanManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;

/** The user's entries (at any depth) whose name contains the keyword; a tap opens one. */
public class SearchAllFileActivity extends BaseAc<ActivitySearchAllFileBinding> {
    private final AllFileAdapter mAdapter = new AllFileAdapter();

    public static void start(Context context, String keyword) {
        Intent intent = IntentUtil.getIntent(context, SearchAllFileActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_all_file;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        String keyword = getIntent().getStringExtra("keyword");
        mDataBinding.tvTitle.setText(keyword);
        List<ScanBean> list = new ArrayList<>();
        for (ScanBean bean : ScanManager.getInstance().getCollectList()) {
            // The test is case-sensitive and ignores parentFolder, so entries inside folders are
            // found too. For example, the keyword "Rep" matches "Report" but not "report".
            if (AllFileAdapter.nameOf(bean).contains(keyword)) {
                list.add(bean);
            }
        }
        mAdapter.setList(list);
        mDataBinding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        ScanBean bean = mAdapter.getItem(pos);
        switch (bean.getType()) {
            case "folder":
                FolderDetailActivity.start(mContext, bean.getName(), bean.getId());
                break;
            case "fileScan":
                // Passing true and the entry's id opens the preview on the saved entry, unlike the
                // camera's new scan, which passes false and 0.
                FileScanPreviewActivity.start(mContext, bean.getPhotoList(), true, bean.getId());
                break;
            case "fontScan":
                FontScanPreviewActivity.start(mContext, bean.getFilePath(), bean.getContent(), true);
                break;
            // Any other type string matches no case, and the tap then does nothing.
            case "otherFile":
                IntentUtil.openDoc(mContext, bean.getFilePath());
                break;
        }
    }
}
