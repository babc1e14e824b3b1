/*
 * Shows a scan's pages in a two-column grid with a trailing add tile. The user can add a page from
 * FileCameraActivity, select pages to share, copy into a new scan or delete, rename the title, and
 * save. mPhotoList holds the page paths followed by the add_file string as a marker, and the
 * adapter's addNumId must point at that marker; every change to the list strips or re-adds it. A
 * selection mode toggled by tvSelectEdit fills mSelList, which is mirrored into the adapter so it
 * can draw selected tiles. Saving either adds a new ScanBean to ScanManager or rewrites the whole
 * collect list with the updated pages.
 */
package flc.ast.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.N_2;
import com.blankj.utilcode.util.T_2;
import com.blankj.utilcode.util.g_2;
import com.blankj.utilcode.util.h_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PhotoOrderAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFileScanResultBinding;
import flc.ast.manager.ScanManager;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.MovePopup;
import flc.ast.popup.RenamePopup;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileScanResultActivity extends BaseAc<ActivityFileScanResultBinding> {

    /**
     * True while the edit bar is shown; tile taps then toggle selection instead of opening the
     * image.
     */
    private boolean mClickEdit;
    /**
     * Tracks whether every real page is selected, so tvChooseAll acts as select-all or clear-all.
     */
    private boolean mSelectAll;
    private boolean mHasModify;
    /**
     * Paths of selected pages; the adapter is handed this same list through selList.
     */
    private List<String> mSelList;
    /**
     * Page paths followed by the add_file marker string as the last element.
     */
    private List<String> mPhotoList;
    private PhotoOrderAdapter mPhotoOrderAdapter;
    private int REQ_SELECT_IMG_CODE = 1011;
    private long mScanId;

    @Override
    public int onCreate() {
        return R.layout.activity_file_scan_result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        mScanId = getIntent().getLongExtra("pos", 0);
        mHasModify = getIntent().getBooleanExtra("type", false);
        mDataBinding.tvTitle.setText(getIntent().getStringExtra("content"));
        mSelectAll = false;
        mClickEdit = false;
        mSelList = new ArrayList<>();
        mPhotoList = getIntent().getStringArrayListExtra("path");
        // The marker is appended as the add tile, and addNumId = size - 1 lets the adapter and
        // item clicks recognise it: 3 pages give a list of size 4 and addNumId 3.
        mPhotoList.add(getString(R.string.add_file));
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvSelectEdit.setOnClickListener(this);
        mDataBinding.rlFileShare.setOnClickListener(this);
        mDataBinding.rlFileDelete.setOnClickListener(this);
        mPhotoOrderAdapter = new PhotoOrderAdapter();
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvPhoto.setAdapter(mPhotoOrderAdapter);
        mPhotoOrderAdapter.setOnItemClickListener(this);
        mPhotoOrderAdapter.addNumId = mPhotoList.size() - 1;
        mPhotoOrderAdapter.setList(mPhotoList);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvChooseAll.setOnClickListener(this);
        mDataBinding.rlFileCopy.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Same ArrayList cast as the preview's start; "content" carries the title shown in tvTitle.
     */
    public static void start(Context context, List<String> list, boolean modify, long pos, String content) {
        Intent intent = IntentUtil.getIntent(context, FileScanResultActivity.class);
        intent.putStringArrayListExtra("path", (ArrayList<String>) list);
        intent.putExtra("type", modify);
        intent.putExtra("pos", pos);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_SELECT_IMG_CODE) {
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("data");
            Log.e("test", "onActivityResult: " + path);
            // Removing the marker, appending the new page and re-adding the marker keeps the add
            // tile last: [a, b, +] becomes [a, b, c, +] and addNumId goes from 2 to 3.
            mPhotoList.remove(getString(R.string.add_file));
            mPhotoList.add(path);
            mPhotoList.add(getString(R.string.add_file));
            mPhotoOrderAdapter.addNumId = mPhotoList.size() - 1;
            mPhotoOrderAdapter.setList(mPhotoList);
            mPhotoOrderAdapter.selList = mSelList;
            mPhotoOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // A stored scan is rewritten in place; a new one is added as a fresh ScanBean.
                if (mHasModify) {
                    modifyFileScanFileData();
                } else {
                    addFileScanFileData();
                }
                break;

            case R.id.tvCancel:
                mDataBinding.tvSelectEdit.setVisibility(View.VISIBLE);
                mDataBinding.rlBottomBar.setVisibility(View.VISIBLE);
                mDataBinding.rlEditBar.setVisibility(View.GONE);
                mClickEdit = false;
                mSelectAll = false;
                mSelList.clear();
                // The label is the select_num string followed by the count and ")", so it reads
                // the string plus "0)" after a cancel.
                mDataBinding.tvChooseAll.setText(getString(R.string.select_num) + mSelList.size() + ")");
                mPhotoOrderAdapter.clickEdit = mClickEdit;
                mPhotoOrderAdapter.selList = mSelList;
                mPhotoOrderAdapter.notifyDataSetChanged();
                break;

            case R.id.tvRename:
                showRenamePopup();
                break;

            case R.id.tvSelectEdit:
                // Leaving select mode drops the selection, as tvCancel does, but leaves the count
                // label as it was.
                if (mClickEdit) {
                    mDataBinding.tvSelectEdit.setVisibility(View.VISIBLE);
                    mDataBinding.rlBottomBar.setVisibility(View.VISIBLE);
                    mDataBinding.rlEditBar.setVisibility(View.GONE);
                    mClickEdit = false;
                    mSelectAll = false;
                    mSelList.clear();
                    mPhotoOrderAdapter.clickEdit = mClickEdit;
                    mPhotoOrderAdapter.selList = mSelList;
                    mPhotoOrderAdapter.notifyDataSetChanged();
                } else {
                    mDataBinding.tvSelectEdit.setVisibility(View.GONE);
                    mDataBinding.rlBottomBar.setVisibility(View.GONE);
                    mDataBinding.rlEditBar.setVisibility(View.VISIBLE);
                    // Entering select mode keeps mSelList as is; it was cleared when the mode was
                    // last left.
                    mClickEdit = true;
                    mPhotoOrderAdapter.clickEdit = mClickEdit;
                    mPhotoOrderAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tvChooseAll:
                if (mSelectAll) {
                    mSelectAll = false;
                    mSelList.clear();
                    mDataBinding.tvChooseAll.setText(getString(R.string.select_num) + mSelList.size() + ")");
                } else {
                    mSelectAll = true;
                    mSelList.clear();
                    // The marker is skipped so only real pages are selected: [a, b, +] selects 2
                    // paths.
                    for (String path : mPhotoList) {
                        if (!path.equals(getString(R.string.add_file))) {
                            mSelList.add(path);
                        }
                    }
                }
                mPhotoOrderAdapter.selList = mSelList;
                mPhotoOrderAdapter.notifyDataSetChanged();
                mDataBinding.tvChooseAll.setText(getString(R.string.select_num) + mSelList.size() + ")");
                break;

            case R.id.rlFileCopy:
                // Copy, share and delete run only when g_2.L returns false for mSelList; otherwise
                // T_2.a is given a hint string instead.
                if (!g_2.L(mSelList)) {
                    showCopyPopup();
                } else {
                    T_2.a(R.string.no_select_files);
                }
                break;

            case R.id.rlFileShare:
                if (!g_2.L(mSelList)) {
                    IntentUtil.shareImagesPath(mContext, mSelList);
                } else {
                    T_2.a(R.string.no_select_files_share);
                }
                break;

            case R.id.rlFileDelete:
                if (!g_2.L(mSelList)) {
                    showDeletePopup();
                } else {
                    T_2.a(R.string.no_select_files_copy);
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void hasSelectAll() {
        // The minus one leaves out the marker: 2 selected out of [a, b, +] counts as all selected.
        mSelectAll = mSelList.size() == mPhotoList.size() - 1;
        mDataBinding.tvChooseAll.setText(getString(R.string.select_num) + mSelList.size() + ")");
    }

    private void addFileScanFileData() {
        // The loop stops right after the remove, so it never goes on iterating a list that has
        // just changed.
        if (!g_2.L(mPhotoList)) {
            // The loop stops at the tile it removes: going on through mPhotoList after a removal
            // would throw ConcurrentModificationException.
            for (String path : mPhotoList) {
                if (path.equals(getString(R.string.add_file))) {
                    mPhotoList.remove(getString(R.string.add_file));
                    break;
                }
            }
        }
        // The current time is passed twice: raw as the second argument and formatted as yyyy/MM/dd
        // for the last one.
        ScanBean scanBean = new ScanBean("fileScan", System.currentTimeMillis(),
            mDataBinding.tvTitle.getText().toString(),
            mPhotoList, 0, N_2.a(System.currentTimeMillis(), "yyyy/MM/dd"));
        // The bean is stored first; g_2.o is then called with the preview and camera classes
        // before this screen goes back.
        ScanManager.getInstance().add(scanBean);
        g_2.o(FileScanPreviewActivity.class);
        g_2.o(FileCameraActivity.class);
        onBackPressed();
    }

    private void modifyFileScanFileData() {
        // Works on a separate list because delAll below clears the manager before the beans are
        // added back.
        List<ScanBean> scanBeanList = new ArrayList<>();
        scanBeanList.addAll(ScanManager.getInstance().getCollectList());
        if (!g_2.L(scanBeanList)) {
            for (ScanBean scanBean : scanBeanList) {
                if (scanBean.getId() == mScanId) {
                    // Only the bean whose id equals mScanId gets the new pages and today's date.
                    scanBean.setPhotoList(mPhotoList);
                    scanBean.setCreateTime(N_2.a(System.currentTimeMillis(), "yyyy/MM/dd"));
                }
            }
        }
        mPhotoList.remove(getString(R.string.add_file));
        // The collection is rewritten by clearing it and re-adding every bean in its original
        // order.
        ScanManager.getInstance().delAll();
        for (ScanBean scanBean : scanBeanList) {
            ScanManager.getInstance().add(scanBean);
        }
        T_2.a(R.string.save_edit);
        onBackPressed();
        g_2.o(FileScanPreviewActivity.class);
    }

    private void showDeletePopup() {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.content = getString(R.string.file_delete);
        deletePopup.setListener(new DeletePopup.OnConfirmListener() {
            @Override
            public void onClickDelete() {
                deleteSelFile();
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(deletePopup)
            .show();
    }

    private void deleteSelFile() {
        // A stored scan loses the deleted pages at once, as their files are gone even if the user
        // leaves without saving; left with no page, it is removed.
        if (mHasModify) {
            List<ScanBean> scanBeanList = ScanManager.getInstance().getCollectList();
            ScanManager.getInstance().delAll();
            for (ScanBean scanBean : scanBeanList) {
                // A bean is kept unless it is the current scan, removeAll changed its pages, and
                // it is now empty; with pages [a, b] and both selected it is dropped, and with [a]
                // selected it is kept as [b].
                if (scanBean.getId() != mScanId || !scanBean.getPhotoList().removeAll(mSelList)
                    || !scanBean.getPhotoList().isEmpty()) {
                    ScanManager.getInstance().add(scanBean);
                }
            }
        }
        // When every real page is selected, nothing would remain, so h_2.e runs on each path and
        // the screen closes instead of showing an empty grid.
        if (mSelList.size() == mPhotoList.size() - 1) {
            for (String path : mSelList) {
                h_2.e(path);
            }
            g_2.o(FileScanPreviewActivity.class);
            onBackPressed();
            return;
        }

        // Each selected path is taken out of the grid list and passed to h_2.e.
        for (String path : mSelList) {
            mPhotoList.remove(path);
            h_2.e(path);
        }
        mSelList.clear();
        hasSelectAll();
        mPhotoOrderAdapter.setList(mPhotoList);
        mPhotoOrderAdapter.selList = null;
        // The marker is still last after removals, so addNumId is recomputed: [a, b, c, +] minus b
        // gives addNumId 2.
        mPhotoOrderAdapter.addNumId = mPhotoList.size() - 1;
        mPhotoOrderAdapter.notifyDataSetChanged();
        T_2.b(getString(R.string.file_has_delete));
    }

    private void showCopyPopup() {
        MovePopup copyPopup = new MovePopup(mContext);
        copyPopup.wayType = getString(R.string.file_copy);
        copyPopup.setListener(new MovePopup.OnConfirmListener() {
            @Override
            public void onConfirm(String name) {
                // The copy becomes a new scan holding the selected paths, named by the user in the
                // popup.
                ScanBean scanBean = new ScanBean("fileScan", System.currentTimeMillis(), name, mSelList, 0, N_2.a(System.currentTimeMillis(), "yyyy/MM/dd"));
                ScanManager.getInstance().add(scanBean);
            }
        });
        new XPopup.Builder(mContext)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(copyPopup)
            .show();
    }

    private void showRenamePopup() {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.fileName = getString(R.string.file_rename);
        renamePopup.setListener(new RenamePopup.OnConfirmListener() {
            @Override
            public void onReName(String newName) {
                mDataBinding.tvTitle.setText(newName);
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(renamePopup)
            .show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (!(adapter instanceof PhotoOrderAdapter)) {
            return;
        }
        // Tapping the add tile asks for CAMERA permission first; the captured path comes back
        // under REQ_SELECT_IMG_CODE and is appended in onActivityResult.
        if (mPhotoOrderAdapter.addNumId == position) {
            StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.permission_camera_title)).callback(new StkPermissionHelper.Callback() {
                @Override
                public void onAllGranted() {
                    FileCameraActivity.start(mContext, 3, REQ_SELECT_IMG_CODE);
                }
            }).request();
            return;
        }
        if (mPhotoOrderAdapter.clickEdit) {
            boolean selected = false;
            // Tapping a tile in select mode toggles it: a path already in mSelList, matched with
            // equals, is removed, and any other path is added.
            if (!g_2.L(mSelList)) {
                for (String path : mSelList) {
                    if (path.equals(mPhotoOrderAdapter.getItem(position))) {
                        selected = true;
                    }
                }
                if (selected) {
                    mSelList.remove(mPhotoOrderAdapter.getItem(position));
                } else {
                    mSelList.add(mPhotoOrderAdapter.getItem(position));
                }
            } else {
                mSelList.add(mPhotoOrderAdapter.getItem(position));
            }
            hasSelectAll();
            mPhotoOrderAdapter.selList = mSelList;
            mPhotoOrderAdapter.notifyDataSetChanged();
        } else {
            // Outside select mode a tap opens the page image through IntentUtil.openDoc.
            IntentUtil.openDoc(mContext, mPhotoOrderAdapter.getItem(position));
        }
    }
}
