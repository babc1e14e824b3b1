/*
 * Shows a scanned document's pages as a swipeable banner with a page counter. The user can step
 * between pages, send the current page to FuncActivity for editing, reorder pages through
 * FileSortActivity, delete a page or rename the title. Page paths arrive in the "path" extra and
 * live in mPhotoList, which mSelPos indexes. The page callback, the edit and sort results and the
 * delete popup each update both fields and then refresh the banner. The "type" extra decides
 * whether the title comes from a stored scan matched by the "pos" id or is built from the current
 * time.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.g_2;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.BannerAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFileScanPreviewBinding;
import flc.ast.manager.ScanManager;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.RenamePopup;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FileScanPreviewActivity extends BaseAc<ActivityFileScanPreviewBinding> {

    /**
     * Page image paths in display order; the banner is built from this list, and each change to it
     * is followed by refreshData so the pages and the counter agree.
     */
    private List<String> mPhotoList;
    /**
     * Index of the page in view, kept in step by onPageSelected; rotation, brightness, gray and
     * delete all act on this index.
     */
    private int mSelPos;
    /**
     * Id of a stored scan from the "pos" extra, 0 if absent; used only to look up the title and to
     * pass on to FileScanResultActivity.
     */
    private long mScanId;
    /**
     * True when previewing a scan already in ScanManager's collect list, false for a fresh
     * capture.
     */
    private boolean mHasModify;
    /**
     * Request codes that let onActivityResult tell an edited single page apart from a reordered
     * whole list.
     */
    private int REQ_EDIT_CODE = 1011;
    private int REQ_SORT_CODE = 1110;

    @Override
    public int onCreate() {
        return R.layout.activity_file_scan_preview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the pages untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EDIT_CODE) {
                String path = data.getStringExtra("path");
                // Only the page that was sent out is replaced, so the edited image keeps its
                // place; setCurrentItem after the refresh returns the banner to it.
                mPhotoList.set(mSelPos, path);
                mDataBinding.banner.refreshData(mPhotoList);
                mDataBinding.banner.setCurrentItem(mSelPos);
            } else if (requestCode == REQ_SORT_CODE) {
                mPhotoList = data.getStringArrayListExtra("data");
                mDataBinding.banner.refreshData(mPhotoList);
                // After a reorder the old index no longer points to the same page, so the view
                // resets to the first page.
                mSelPos = 0;
                mDataBinding.banner.setCurrentItem(mSelPos);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        mScanId = getIntent().getLongExtra("pos", 0);
        mHasModify = getIntent().getBooleanExtra("type", false);
        if (mHasModify) {
            // The title is taken from the bean whose id matches; if none matches, the title keeps
            // its layout text.
            List<ScanBean> scanBeanList = ScanManager.getInstance().getCollectList();
            if (!g_2.L(scanBeanList)) {
                for (ScanBean scanBean : scanBeanList) {
                    if (scanBean.getId() == mScanId) {
                        mDataBinding.tvTitle.setText(scanBean.getName());
                    }
                }
            }
        } else {
            // A new scan is named with the default scan string followed by the current time in
            // milliseconds.
            String name = getString(R.string.scan_default) + System.currentTimeMillis();
            mDataBinding.tvTitle.setText(name);
        }
        mSelPos = 0;
        mPhotoList = getIntent().getStringArrayListExtra("path");
        // The counter starts at "1/n" because mSelPos starts at 0; onPageSelected updates it after
        // that.
        mDataBinding.tvPageNum.setText("1/" + mPhotoList.size());
        mDataBinding.rlMoveLeft.setOnClickListener(this);
        mDataBinding.rlMoveRight.setOnClickListener(this);
        mDataBinding.rlRotation.setOnClickListener(this);
        mDataBinding.rlBright.setOnClickListener(this);
        mDataBinding.rlGray.setOnClickListener(this);
        mDataBinding.rlFileDelete.setOnClickListener(this);
        mDataBinding.rlPhotoSort.setOnClickListener(this);
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.rlPhotoEdit.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // create(mPhotoList) depends on mPhotoList already having been read from the intent.
        mDataBinding.banner
            .setAdapter(new BannerAdapter())
            .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onPageSelected(int position) {
                    mSelPos = position;
                    // Position is zero-based, so position 2 of 5 pages shows "3/5".
                    mDataBinding.tvPageNum.setText(position + 1 + "/" + mPhotoList.size());
                }
            })
            .create(mPhotoList);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException; the keys written here are the ones initView reads.
     */
    public static void start(Context context, List<String> list, boolean modify, long id) {
        Intent intent = IntentUtil.getIntent(context, FileScanPreviewActivity.class);
        intent.putStringArrayListExtra("path", (ArrayList<String>) list);
        intent.putExtra("pos", id);
        intent.putExtra("type", modify);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil judges too quick are dropped; ids other than ivBack go to
        // BaseAc.onClick.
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
            case R.id.rlMoveLeft:
                // On the first page this asks for index -1; the banner decides what happens past
                // either end.
                mDataBinding.banner.setCurrentItem(mDataBinding.banner.getCurrentItem() - 1);
                break;

            case R.id.rlRotation:
                // Each edit button passes its own mode number (1, 2 or 3) to FuncActivity; the
                // result comes back under REQ_EDIT_CODE and replaces the page at mSelPos.
                FuncActivity.start(FileScanPreviewActivity.this, mPhotoList.get(mSelPos), 1, REQ_EDIT_CODE);
                break;

            case R.id.rlBright:
                FuncActivity.start(FileScanPreviewActivity.this, mPhotoList.get(mSelPos), 2, REQ_EDIT_CODE);
                break;

            case R.id.rlGray:
                FuncActivity.start(FileScanPreviewActivity.this, mPhotoList.get(mSelPos), 3, REQ_EDIT_CODE);
                break;

            case R.id.rlPhotoEdit:
                // The current title text is passed on, so a rename made here carries over to the
                // result screen.
                FileScanResultActivity.start(mContext, mPhotoList, mHasModify, mScanId, mDataBinding.tvTitle.getText().toString());
                break;

            case R.id.rlPhotoSort:
                FileSortActivity.start(FileScanPreviewActivity.this, mPhotoList, REQ_SORT_CODE);
                break;

            case R.id.rlFileDelete:
                showDeletePopup();
                break;

            case R.id.tvRename:
                showRenamePopup();
                break;

            case R.id.rlMoveRight:
                mDataBinding.banner.setCurrentItem(mDataBinding.banner.getCurrentItem() + 1);
                break;
        }
    }

    private void showRenamePopup() {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.fileName = getString(R.string.file_rename);
        renamePopup.setListener(new RenamePopup.OnConfirmListener() {
            @Override
            public void onReName(String newName) {
                // Renaming only changes the title shown; it is stored when another screen saves
                // the scan.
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

    private void showDeletePopup() {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.content = getString(R.string.delete_hint);
        deletePopup.setListener(new DeletePopup.OnConfirmListener() {
            @Override
            public void onClickDelete() {
                // Deleting the only page would leave nothing to preview, so the screen exits
                // instead of removing it.
                if (mPhotoList.size() == 1) {
                    g_2.o(FileScanResultActivity.class);
                    onBackPressed();
                    return;
                }
                mPhotoList.remove(mSelPos);
                // The page now in view is the next one, or the new last page: deleting page 2 of 3
                // shows "2/2".
                mSelPos = Math.min(mSelPos, mPhotoList.size() - 1);
                mDataBinding.tvPageNum.setText(mSelPos + 1 + "/" + mPhotoList.size());
                mDataBinding.banner.refreshData(mPhotoList);
            }
        });
        new XPopup.Builder(mContext)
            .hasShadowBg(true)
            .hasBlurBg(false)
            .asCustom(deletePopup)
            .show();
    }
}
