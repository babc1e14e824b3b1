/*
 * Lists the scan items from ScanManager's collect list whose parent folder equals the folder id
 * passed in the "data" extra, and lets the user open them or, in edit mode, select them for copy,
 * move or delete. Edit mode is kept in step across mClickEdit, the adapter's isEditMode flag and
 * the visibility of llFFEdit, while selection lives in each ScanBean's selected flag. Copy, move
 * and delete each show a popup whose FolderActionListener receives this activity, the selection
 * and a code. The static wrappers at the end lead back to the private operations, which update
 * ScanManager, leave edit mode and reload with getData.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AllFileAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFolderDetailBinding;
import flc.ast.manager.ScanManager;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.MovePopup;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FolderDetailActivity extends BaseAc<ActivityFolderDetailBinding> {


    private AllFileAdapter mAllFileAdapter;
    /**
     * True while edit mode is on; pressing cltFFEdit flips it.
     */
    private boolean mClickEdit;
    /**
     * Set by getData; edit mode can be entered only while it is true.
     */
    private boolean hasData;
    /**
     * Folder id whose children are listed; 0 when the extra is missing.
     */
    private long mParentId;

    /**
     * 取消编辑
     */
    public void cancelEdit() {
        // Edit flags are cleared before dataSetNoSelect so the redraw shows the normal list with
        // no leftover selection.
        mClickEdit = false;
        mAllFileAdapter.isEditMode = false;
        mAllFileAdapter.notifyDataSetChanged();
        mDataBinding.llFFEdit.setVisibility(View.GONE);
        dataSetNoSelect();
    }

    /**
     * 点击复制
     */
    public void clickCopy() {
        List<ScanBean> selFileList = getSelScanList();
        // The copy popup is shown only when g_2.L(selFileList) is false; otherwise a message is
        // shown by resource id.
        if (!g_2.L(selFileList)) {
            showCopyPopup(selFileList);
        } else {
            T_2.a(2131821303);
        }
    }

    @Override
    public int onCreate() {
        return 2131492929;
    }

    @Override
    public void initData() {
        // getData needs mParentId and the adapter, both set in initView, so initView must run
        // first.
        getData();
    }

    @Override
    public void initView() {
        String content = getIntent().getStringExtra("content");
        mDataBinding.tvFFTitle.setText(content);
        // For example, when opened with folder id 7, only beans with getParentFolder() == 7 are
        // listed; with no extra, 0 is used.
        mParentId = getIntent().getLongExtra("data", 0);
        mAllFileAdapter = new AllFileAdapter();
        mDataBinding.rvFFList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvFFList.setAdapter(mAllFileAdapter);
        mAllFileAdapter.setOnItemClickListener(this);
        mDataBinding.cltFFEdit.setOnClickListener(this);
        mDataBinding.cltFFCopy.setOnClickListener(this);
        mDataBinding.cltFFDelete.setOnClickListener(this);
        mDataBinding.cltFFMove.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == 2131298001) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.cltFFEdit:
                // With no listed items, pressing edit only shows a message and the mode does not
                // change.
                if (hasData) {
                    if (mClickEdit) {
                        cancelEdit();
                    } else {
                        // Old selection flags are cleared before entering edit mode so earlier
                        // choices are not copied, moved or deleted by mistake.
                        dataSetNoSelect();
                        mClickEdit = true;
                        mDataBinding.llFFEdit.setVisibility(View.VISIBLE);
                        mAllFileAdapter.isEditMode = true;
                        mAllFileAdapter.notifyDataSetChanged();
                    }
                } else {
                    T_2.a(2131821243);
                }
                break;
            case R.id.cltFFMove:
                clickMove();
                break;
            case R.id.cltFFDelete:
                clickDelete();
                break;
            case R.id.cltFFCopy:
                clickCopy();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        if (adapter instanceof AllFileAdapter) {
            // In edit mode, folders still open on tap, while the three scan types toggle their
            // selection instead.
            if (mAllFileAdapter.isEditMode) {
                if (mAllFileAdapter.getItem(pos).getType().equals("folder")) {
                    start(mContext, mAllFileAdapter.getItem(pos).getName(), mAllFileAdapter.getItem(pos).getId());
                } else if (mAllFileAdapter.getItem(pos).getType().equals("fileScan")) {
                    mAllFileAdapter.getItem(pos).setSelected(!mAllFileAdapter.getItem(pos).isSelected());
                } else if (mAllFileAdapter.getItem(pos).getType().equals("fontScan")) {
                    mAllFileAdapter.getItem(pos).setSelected(!mAllFileAdapter.getItem(pos).isSelected());
                } else if (mAllFileAdapter.getItem(pos).getType().equals("otherFile")) {
                    mAllFileAdapter.getItem(pos).setSelected(!mAllFileAdapter.getItem(pos).isSelected());
                }
                // Redraws all rows after the toggle; any other type leaves the item unchanged but
                // still triggers the redraw.
                mAllFileAdapter.notifyDataSetChanged();
            } else {
                // Outside edit mode each type opens its own viewer, and unknown types do nothing.
                if (mAllFileAdapter.getItem(pos).getType().equals("folder")) {
                    // Opens a nested instance of this screen for the tapped folder, with its id
                    // becoming the new parent filter.
                    start(mContext, mAllFileAdapter.getItem(pos).getName(), mAllFileAdapter.getItem(pos).getId());
                } else if (mAllFileAdapter.getItem(pos).getType().equals("fileScan")) {
                    FileScanPreviewActivity.start(mContext, mAllFileAdapter.getItem(pos).getPhotoList(), true, mAllFileAdapter.getItem(pos).getId());
                } else if (mAllFileAdapter.getItem(pos).getType().equals("fontScan")) {
                    // Passing true marks the item as already saved, so FontScanPreviewActivity
                    // shows it without adding a new bean.
                    FontScanPreviewActivity.start(mContext, mAllFileAdapter.getItem(pos).getFilePath(), mAllFileAdapter.getItem(pos).getContent(), true);
                } else if (mAllFileAdapter.getItem(pos).getType().equals("otherFile")) {
                    IntentUtil.openDoc(mContext, mAllFileAdapter.getItem(pos).getFilePath());
                }
            }
        }
    }

    private void clickMove() {
        List<ScanBean> selFileList = getSelScanList();
        if (!g_2.L(selFileList)) {
            showMovePopup(selFileList);
        } else {
            T_2.a(2131821303);
        }
    }

    private void clickDelete() {
        List<ScanBean> selFileList = getSelScanList();
        if (!g_2.L(selFileList)) {
            showDeletePopup(selFileList);
        } else {
            T_2.a(2131821303);
        }
    }

    /**
     * 清除所有条目的选中状态
     */
    private void dataSetNoSelect() {
        // The redraw happens only when g_2.L of the adapter data is false.
        if (!g_2.L(mAllFileAdapter.getData())) {
            for (ScanBean scanBean : mAllFileAdapter.getData()) {
                if (scanBean.isSelected()) {
                    scanBean.setSelected(false);
                }
            }
            mAllFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list from ScanManager on each call; both empty cases hide the list, show
     * tvFFNoData, empty the adapter's data and set hasData false.
     */
    private void getData() {
        List<ScanBean> collectList = ScanManager.getInstance().getCollectList();
        if (g_2.L(collectList)) {
            mDataBinding.rvFFList.setVisibility(View.GONE);
            mDataBinding.tvFFNoData.setVisibility(View.VISIBLE);
            mAllFileAdapter.getData().clear();
            hasData = false;
            return;
        }
        List<ScanBean> scanBeans = new ArrayList<>();
        for (ScanBean scanBean : collectList) {
            // Only direct children match; items inside a sub-folder carry that sub-folder's id and
            // are left out.
            if (scanBean.getParentFolder() == mParentId) {
                scanBeans.add(scanBean);
            }
        }
        if (!g_2.L(scanBeans)) {
            mDataBinding.rvFFList.setVisibility(View.VISIBLE);
            mDataBinding.tvFFNoData.setVisibility(View.GONE);
            mAllFileAdapter.setList(scanBeans);
            hasData = true;
        } else {
            mDataBinding.rvFFList.setVisibility(View.GONE);
            mDataBinding.tvFFNoData.setVisibility(View.VISIBLE);
            mAllFileAdapter.getData().clear();
            hasData = false;
        }
    }

    /**
     * 获取选中的扫描文件
     */
    private List<ScanBean> getSelScanList() {
        // Returns a new list in adapter order, empty when nothing is selected, which each caller
        // tests before showing a popup.
        List<ScanBean> selScanList = new ArrayList<>();
        for (ScanBean scanBean : mAllFileAdapter.getData()) {
            if (scanBean.isSelected()) {
                selScanList.add(scanBean);
            }
        }
        return selScanList;
    }


    /**
     * 显示删除弹窗
     */
    private void showDeletePopup(List<ScanBean> selScanBeans) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        // Code 2 marks this listener for delete; the move popup uses 1 and the copy popup 0.
        deletePopup.title = getString(2131820747);
        deletePopup.setListener(new FolderActionListener(this, selScanBeans, 2));
        // Touching outside does not dismiss it, so the user must answer through the popup, and it
        // is destroyed on dismiss so each call builds a fresh one.
        new XPopup.Builder(mContext)
                .hasShadowBg(Boolean.TRUE)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(deletePopup)
                .show();
    }

    /**
     * 移动弹窗
     */
    private void showMovePopup(List<ScanBean> selFileList) {
        MovePopup movePopup = new MovePopup(mContext);
        movePopup.title = getString(2131821497);
        movePopup.setListener(new FolderActionListener(this, selFileList, 1));
        new XPopup.Builder(mContext)
                .hasShadowBg(Boolean.TRUE)
                .hasBlurBg(false)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(movePopup)
                .show();
    }

    /**
     * 复制弹窗
     */
    private void showCopyPopup(List<ScanBean> selFileList) {
        MovePopup movePopup = new MovePopup(mContext);
        // Copy reuses MovePopup and differs from move only by its title and the code 0.
        movePopup.title = getString(2131820802);
        movePopup.setListener(new FolderActionListener(this, selFileList, 0));
        new XPopup.Builder(mContext)
                .hasShadowBg(Boolean.TRUE)
                .hasBlurBg(false)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(movePopup)
                .show();
    }

    /**
     * 将选择 扫描文件 复制到 指定文件夹
     */
    private void copyScanBean2Folder(List<ScanBean> scanBeans, long parentId) {
        // Each bean is cloned and re-parented, so the originals stay in their folder and
        // ScanManager gains one new bean per item; a failed clone is logged and skipped while the
        // loop goes on.
        for (ScanBean scanBean : scanBeans) {
            try {
                ScanBean copy = (ScanBean) scanBean.clone();
                copy.setParentFolder(parentId);
                ScanManager.getInstance().add(copy);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        T_2.b(getString(2131820741));
        // Edit mode ends before the reload, and the copies appear here only when parentId equals
        // mParentId.
        cancelEdit();
        getData();
    }

    /**
     * 删除 选中的 扫描文件内容
     */
    private void deleteSelFile(List<ScanBean> scanBeans) {
        // Each selected bean is removed from ScanManager one by one before the list is reloaded.
        for (ScanBean scanBean : scanBeans) {
            ScanManager.getInstance().del(scanBean);
        }
        T_2.a(2131820748);
        getData();
        cancelEdit();
    }

    /**
     * 将选择的 扫描文件内容 移动到文件夹
     */
    private void moveScanBean2Folder(List<ScanBean> scanBeans, long parentId) {
        // A move is done as copy-then-delete: clones with the new parent are added first, then the
        // originals are removed, so the moved items drop out of this folder's list on reload.
        for (ScanBean scanBean : scanBeans) {
            try {
                ScanBean copy = (ScanBean) scanBean.clone();
                copy.setParentFolder(parentId);
                ScanManager.getInstance().add(copy);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        for (ScanBean scanBean : scanBeans) {
            ScanManager.getInstance().del(scanBean);
        }
        getData();
        T_2.b(getString(2131821197));
        cancelEdit();
    }

    /**
     * start 跳转
     *
     * @param content 文件夹名称
     * @param data    文件夹 id
     */
    public static void start(Context context, String content, long data) {
        // content becomes the screen title and data the folder id used as the parent filter.
        Intent intent = IntentUtil.getIntent(context, FolderDetailActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 移动 扫描文件 到 指定文件夹
     */
    public static void moveScanBeansToFolder(FolderDetailActivity folderDetailActivity, List<ScanBean> scanBeans, long parentId) {
        // Static entry point so code that holds only this activity can run the private move;
        // copyScanBeansToFolder and deleteScanFiles do the same for copy and delete.
        folderDetailActivity.moveScanBean2Folder(scanBeans, parentId);
    }

    /**
     * 删除 选中的 扫描文件
     */
    public static void deleteScanFiles(FolderDetailActivity folderDetailActivity, List<ScanBean> scanBeans) {
        folderDetailActivity.deleteSelFile(scanBeans);
    }

    /**
     * 复制 选中的 扫描文件
     */
    public static void copyScanBeansToFolder(FolderDetailActivity folderDetailActivity, List<ScanBean> scanBeans, long parentId) {
        folderDetailActivity.copyScanBean2Folder(scanBeans, parentId);
    }
}
