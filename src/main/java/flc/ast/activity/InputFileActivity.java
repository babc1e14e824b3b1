/*
 * Lets the user pick one document from the device and save it as a scan record. initData builds
 * six type tabs and starts a background scan through getData, which clears the list and the
 * current pick before handing this activity to FileScanCallback via RxUtil. Tapping a tab stores
 * its two extensions in searchKind1 and searchKind2 and rescans. Tapping a file marks it and
 * stores its path in mSelPath. The confirm button turns mSelPath into a ScanBean for ScanManager
 * and closes the screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.N_2;
import com.blankj.utilcode.util.T_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fileinfo.FileBean;
import fileinfo.FileTabBean;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FileListAdapter;
import flc.ast.adapter.FileTabAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityInputFileBinding;
import flc.ast.manager.ScanManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class InputFileActivity extends BaseAc<ActivityInputFileBinding> {
    private List<FileBean> listShow = new ArrayList<>();
    private FileTabAdapter mFileTabAdapter;
    /**
     * Both extensions start empty, matching the first tab, which is selected at start and also
     * carries empty extensions.
     */
    private String searchKind1 = "";
    private String searchKind2 = "";
    /**
     * Index of the highlighted tab; 0 matches the first tab, which is created with its selected
     * flag set.
     */
    private int oldPosition = 0;
    private FileListAdapter mFileListAdapter;
    /**
     * Path of the chosen file; null or empty means nothing is picked, which the confirm button
     * checks.
     */
    private String mSelPath;
    private int selPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_input_file;
    }

    @Override
    public void initView() {
        mDataBinding.ivInputBack.setOnClickListener(this);
        mDataBinding.ivInputSure.setOnClickListener(this);
        mDataBinding.rvFileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mFileListAdapter = new FileListAdapter();
        mDataBinding.rvFileList.setAdapter(mFileListAdapter);
        mFileListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.ivInputSure:
                // With no file picked, the user only sees a hint and the screen stays open.
                if (!TextUtils.isEmpty(mSelPath)) {
                    // The record gets the fixed type "otherFile", the current time in
                    // milliseconds, the picked path, 0 and the current date formatted as
                    // yyyy/MM/dd; it is added before the screen closes.
                    ScanBean scanBean = new ScanBean("otherFile", System.currentTimeMillis(), mSelPath, 0, N_2.a(System.currentTimeMillis(), "yyyy/MM/dd"));
                    ScanManager.getInstance().add(scanBean);
                    onBackPressed();
                } else {
                    T_2.a(R.string.select_file_str);

                }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags as too quick are dropped; the back arrow is handled here
        // and every other view goes to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivInputBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void initData() {
        List<FileTabBean> listTab = new ArrayList<>();
        listTab.add(new FileTabBean("\u5168\u90e8", "", "", true));
        listTab.add(new FileTabBean("Word", ".doc", ".docx", false));
        listTab.add(new FileTabBean("Excel", ".xls", ".xlsx", false));
        listTab.add(new FileTabBean("ppt", ".ppt", ".pptx", false));
        listTab.add(new FileTabBean("pdf", ".pdf", ".pdf", false));
        listTab.add(new FileTabBean("txt", ".txt", ".txt", false));
        // Six tabs and six spans, so all the tabs fit in one row.
        mDataBinding.rvFileTab.setLayoutManager(new GridLayoutManager(mContext, 6));
        mFileTabAdapter = new FileTabAdapter();
        mDataBinding.rvFileTab.setAdapter(mFileTabAdapter);
        mFileTabAdapter.setOnItemClickListener(this);
        mFileTabAdapter.setList(listTab);
        getData();
    }

    private void getData() {
        // MIME types of the documents to scan for
        ArrayList<String> filters = new ArrayList<>();
        filters.add("application/doc");
        filters.add("application/docx");
        filters.add("application/xls");
        filters.add("application/xlsx");
        filters.add("application/ppt");
        filters.add("application/pptx");
        filters.add("application/pdf");
        filters.add("application/txt");

        // The list and the pick are emptied before the background scan starts, so results from an
        // earlier tab do not stay in view next to the new ones.
        listShow.clear();
        selPos = 0;
        mSelPath = null;
        RxUtil.create(new FileScanCallback(this, filters));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        if (adapter instanceof FileTabAdapter) {
            // The old tab is cleared before oldPosition moves on, and tapping the same tab clears
            // it, sets it again and still rescans. For example, going from the first tab to Excel
            // at position 2 clears item 0, selects item 2 and sets the kinds to ".xls" and
            // ".xlsx".
            mFileTabAdapter.getItem(oldPosition).sel = false;
            mFileTabAdapter.notifyItemChanged(oldPosition);
            oldPosition = pos;
            mFileTabAdapter.getItem(pos).sel = true;
            mFileTabAdapter.notifyItemChanged(pos);
            searchKind1 = mFileTabAdapter.getItem(pos).kind1;
            searchKind2 = mFileTabAdapter.getItem(pos).kind2;
            getData();
        } else if (adapter instanceof FileListAdapter) {
            // Only one file can be selected at a time. selPos is reset to 0 with each new list, so
            // the first tap clears item 0 even when nothing was selected yet.
            mFileListAdapter.getItem(selPos).selected = false;
            mFileListAdapter.getItem(pos).selected = true;
            // mSelPath follows the tapped item, so confirming uses the file tapped last.
            mSelPath = mFileListAdapter.getItem(pos).path;
            mFileListAdapter.notifyDataSetChanged();
            selPos = pos;
        }
    }

}
