/*
 * Shows the records kept by ScanManager as a list and lets the user open, select, group, move,
 * copy and delete them. Clicks arrive in onClickCallback and onItemClickCallback. Popups and
 * camera permission requests get listener objects built with this fragment, and those listeners
 * call back through the static access methods, which reach the private operations. hasData,
 * mClickEdit, the adapter's editStatus and each item's selected flag together make up the
 * edit-mode state. Adding a folder, moving, copying and deleting each end by reloading the
 * top-level list with getAllData, and all but adding a folder also leave edit mode.
 */
package flc.ast.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.N_2;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import ppt.NewFolderNameListener;

import classify.FileClassifyListener;

import flc.ast.HomeActivity;
import flc.ast.activity.FileScanPreviewActivity;
import flc.ast.activity.FolderDetailActivity;
import flc.ast.activity.FontScanPreviewActivity;
import flc.ast.activity.SearchAllFileActivity;
import flc.ast.adapter.AllFileAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.FragmentScanBinding;
import flc.ast.manager.ScanManager;
import flc.ast.popup.AddFolderOrInputPopup;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.FileClassifyPopup;
import flc.ast.popup.FolderEditPopup;
import flc.ast.popup.MovePopup;
import flc.ast.popup.RenamePopup;

import scancallback.AddFolderListener;
import scancallback.FontScanCameraCallback;
import scancallback.FileScanCameraCallback;
import scancallback.MoveCopyDeleteListener;
import scancallback.RowEditListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Holds no view model of its own: every list is rebuilt from ScanManager's full record list each
 * time a loader runs, so the adapter only ever holds the latest filtered copy.
 */
public class ScanFragment extends BaseNoModelFragment<FragmentScanBinding> {
    private AllFileAdapter mAllFileAdapter;
    /**
     * Set by each loader to whether the list it just showed has rows; the edit button only enters
     * edit mode while this is true.
     */
    private boolean hasData;
    /**
     * Tracks whether edit mode is on and is kept in step with mAllFileAdapter.editStatus;
     * cancelEdit resets both.
     */
    private boolean mClickEdit;
    /**
     * Created once on first use and kept, so the same classify popup instance is shown on every
     * open.
     */
    private FileClassifyPopup fileClassifyPopup;

    @Override
    public int onCreate() {
        return 2131493011;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Each new view starts outside edit mode, whatever the flag held before.
        mClickEdit = false;

        mDataBinding.tvFileScan.setOnClickListener(this);
        mDataBinding.tvFontScan.setOnClickListener(this);
        mDataBinding.tvClassify.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        //列表
        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
        mAllFileAdapter = new AllFileAdapter();
        mDataBinding.rvFile.setAdapter(mAllFileAdapter);
        mAllFileAdapter.setOnItemClickListener(this);
        // Registers a child view id for clicks; onItemClickCallback compares the clicked view's id
        // with this same value to tell a child click from a row click.
        mAllFileAdapter.addChildClickViewIds(2131296768);
        mAllFileAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getAllData();
    }

    /**
     * Loads the default view: only entries whose parentFolder is 0. Move and copy set parentFolder
     * to a folder's id, so entries placed in a folder drop out of this list.
     */
    private void getAllData() {
        List<ScanBean> dbList = ScanManager.getInstance().getCollectList();
        // Each branch that shows nothing sets hasData false and swaps the list for the empty
        // placeholder, so the edit button and placeholder stay consistent with what is on screen.
        if (!g_2.L(dbList)) {
            List<ScanBean> list = new ArrayList<>();
            for (ScanBean res : dbList) {
                if (res.getParentFolder() == 0) {
                    list.add(res);
                }
            }

            if (!g_2.L(list)) {
                hasData = true;
                mDataBinding.llNoData.setVisibility(View.GONE);
                mDataBinding.rvFile.setVisibility(View.VISIBLE);
                // listIndex is the index of the last row, e.g. 4 top-level entries give 3; every
                // loader sets it before setList.
                mAllFileAdapter.listIndex = list.size() - 1;
                mAllFileAdapter.setList(list);
            } else {
                hasData = false;
                mDataBinding.llNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvFile.setVisibility(View.GONE);
            }
        } else {
            hasData = false;
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvFile.setVisibility(View.GONE);
        }
    }

    /**
     * Same top-level filter as getAllData, then keeps only entries whose type is exactly "folder"
     * (case-sensitive equals).
     */
    private void getFolderData() {
        List<ScanBean> dbList = ScanManager.getInstance().getCollectList();

        if (!g_2.L(dbList)) {
            List<ScanBean> list = new ArrayList<>();
            for (ScanBean res : dbList) {
                if (res.getParentFolder() == 0) {
                    list.add(res);
                }
            }

            if (!g_2.L(list)) {
                List<ScanBean> curList = new ArrayList<>();
                for (ScanBean bean : list) {
                    if (bean.getType().equals("folder")) {
                        curList.add(bean);
                    }
                }

                if (!g_2.L(curList)) {
                    hasData = true;
                    mDataBinding.llNoData.setVisibility(View.GONE);
                    mDataBinding.rvFile.setVisibility(View.VISIBLE);
                    mAllFileAdapter.listIndex = curList.size() - 1;
                    mAllFileAdapter.setList(curList);
                } else {
                    hasData = false;
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvFile.setVisibility(View.GONE);
                }
            } else {
                hasData = false;
                mDataBinding.llNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvFile.setVisibility(View.GONE);
            }
        } else {
            hasData = false;
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvFile.setVisibility(View.GONE);
        }
    }

    /**
     * Shows entries of type "fontScan" or "fileScan".
     */
    private void getScanData() {
        List<ScanBean> dbList = ScanManager.getInstance().getCollectList();

        if (!g_2.L(dbList)) {
            List<ScanBean> list = new ArrayList<>();
            for (ScanBean res : dbList) {
                if (res.getParentFolder() == 0) {
                    list.add(res);
                }
            }

            // The top-level list only decides whether this branch runs.
            if (!g_2.L(list)) {
                List<ScanBean> curList = new ArrayList<>();
                // curList is built from the full dbList, not from list, so scan entries placed
                // inside folders are included here as well.
                for (ScanBean bean : dbList) {
                    if (bean.getType().equals("fontScan") || bean.getType().equals("fileScan")) {
                        curList.add(bean);
                    }
                }

                if (!g_2.L(curList)) {
                    hasData = true;
                    mDataBinding.llNoData.setVisibility(View.GONE);
                    mDataBinding.rvFile.setVisibility(View.VISIBLE);
                    mAllFileAdapter.listIndex = curList.size() - 1;
                    mAllFileAdapter.setList(curList);
                } else {
                    hasData = false;
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvFile.setVisibility(View.GONE);
                }
            } else {
                hasData = false;
                mDataBinding.llNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvFile.setVisibility(View.GONE);
            }
        } else {
            hasData = false;
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Dispatches on the clicked view's id; an id not matched by any case does nothing.
        switch (v.getId()) {
            case 2131297997:
                showAddFolderOrInputPopup();
                break;
            case 2131296765:
                // Entering edit mode is refused with a toast when the current list is empty; a
                // second press while editing leaves edit mode through cancelEdit.
                if (hasData) {
                    if (mClickEdit) {
                        cancelEdit();
                    } else {
                        // Clears any selected flags left from earlier so edit mode starts with
                        // nothing selected.
                        dataSetNoSelect();
                        mClickEdit = true;
                        ((HomeActivity) getActivity()).scanEditMode(true);

                        mAllFileAdapter.editStatus = true;
                        mAllFileAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.a(2131821243);
                }
                break;
            case 2131298063:
                if (fileClassifyPopup == null) {
                    fileClassifyPopup = new FileClassifyPopup(mContext);
                }
                // The listener is replaced on every open, so the reused popup always reports to
                // this fragment.
                fileClassifyPopup.setListener(new FileClassifyListener(this));
                // isDestroyOnDismiss(false) keeps the popup alive after it closes, which the
                // cached fileClassifyPopup field relies on.
                new XPopup.Builder(mContext)
                        .hasBlurBg(false).hasShadowBg(false)
                        .atView(v)
                        .isDestroyOnDismiss(false)
                        .asCustom(fileClassifyPopup)
                        .show();
                break;
            case 2131296795:
                // The search text is trimmed before both the check and the launch, so input of
                // only spaces counts as empty and shows a toast instead.
                if (!TextUtils.isEmpty(mDataBinding.etSearch.getText().toString().trim())) {
                    SearchAllFileActivity.start(mContext, mDataBinding.etSearch.getText().toString().trim());
                } else {
                    ToastUtils.b(getString(2131821248));
                }
                break;
            case 2131297537:
                // Both scan buttons ask for the camera permission with their own description and
                // callback; the matching scan flow is left to the callback object.
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(2131821469))
                        .callback(new FileScanCameraCallback(this))
                        .request();
                break;
            case 2131297539:
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(2131821474))
                        .callback(new FontScanCameraCallback(this))
                        .request();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Row clicks and clicks on the registered child view both arrive here, because the adapter
        // was given this fragment for both listeners.
        if (adapter instanceof AllFileAdapter) {
            // A click on the registered child view opens the per-row edit popup for that position,
            // whatever the edit state.
            if (view.getId() == 2131296768) {
                showFolderEditPopup(position);
            } else {
                // In edit mode a folder still opens its detail screen, while "fileScan",
                // "fontScan" and "otherFile" rows only flip their selected flag; any other type is
                // ignored.
                if (mAllFileAdapter.editStatus) {
                    if (mAllFileAdapter.getItem(position).getType().equals("folder")) {
                        FolderDetailActivity.start(mContext, mAllFileAdapter.getItem(position).getName(), mAllFileAdapter.getItem(position).getId());
                    } else if (mAllFileAdapter.getItem(position).getType().equals("fileScan")) {
                        mAllFileAdapter.getItem(position).setSelected(!mAllFileAdapter.getItem(position).isSelected());
                    } else if (mAllFileAdapter.getItem(position).getType().equals("fontScan")) {
                        mAllFileAdapter.getItem(position).setSelected(!mAllFileAdapter.getItem(position).isSelected());
                    } else if (mAllFileAdapter.getItem(position).getType().equals("otherFile")) {
                        mAllFileAdapter.getItem(position).setSelected(!mAllFileAdapter.getItem(position).isSelected());
                    }

                    // Redraws every row so the flipped selection mark appears.
                    mAllFileAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode each known type opens its own viewer: folder detail by
                    // name and id, image preview by photo list and id, text preview by path and
                    // content, or the file through IntentUtil.
                    if (mAllFileAdapter.getItem(position).getType().equals("folder")) {
                        FolderDetailActivity.start(mContext, mAllFileAdapter.getItem(position).getName(), mAllFileAdapter.getItem(position).getId());
                    } else if (mAllFileAdapter.getItem(position).getType().equals("fileScan")) {
                        FileScanPreviewActivity.start(mContext, mAllFileAdapter.getItem(position).getPhotoList(), true, mAllFileAdapter.getItem(position).getId());
                    } else if (mAllFileAdapter.getItem(position).getType().equals("fontScan")) {
                        FontScanPreviewActivity.start(mContext, mAllFileAdapter.getItem(position).getFilePath(), mAllFileAdapter.getItem(position).getContent(), true);
                    } else if (mAllFileAdapter.getItem(position).getType().equals("otherFile")) {
                        IntentUtil.openDoc(mContext, mAllFileAdapter.getItem(position).getFilePath());
                    }
                }
            }
        }
    }

    /**
     * Confirms deletion of a single row; the row position goes to RowEditListener, the same
     * listener type used by the rename and folder-edit popups.
     */
    private void deletePopup(int pos) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.content = (getString(2131820746));
        deletePopup.setListener(new RowEditListener(this, pos));

        // Touching outside does not dismiss it, so the user must choose in the popup.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(deletePopup)
                .show();
    }

    /**
     * Opens the per-row action popup; its listener carries the row position so follow-up actions
     * such as rename or delete act on that row.
     */
    private void showFolderEditPopup(int pos) {
        FolderEditPopup folderEditPopup = new FolderEditPopup(mContext);
        folderEditPopup.setListener(new RowEditListener(this, pos));

        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .popupWidth(g_2.D())
                .asCustom(folderEditPopup)
                .show();
    }

    /**
     * Leaves edit mode in the fragment, the adapter and the host activity, then clears selections.
     * Public so callers outside the fragment can end edit mode too.
     */
    public void cancelEdit() {
        mClickEdit = false;

        // Turned off before notifying, so the redraw uses the normal row layout.
        mAllFileAdapter.editStatus = false;
        mAllFileAdapter.notifyDataSetChanged();

        ((HomeActivity) getActivity()).scanEditMode(false);

        dataSetNoSelect();
    }

    /**
     * Move, copy and delete act only on rows whose selected flag is set; with none selected each
     * shows a toast and opens nothing.
     */
    public void clickMove() {
        List<ScanBean> scanList = getSelScanList();
        if (!g_2.L(scanList)) {
            showMovePopup(scanList);
        } else {
            ToastUtils.a(2131821303);
        }
    }

    public void clickCopy() {
        List<ScanBean> scanList = getSelScanList();
        if (!g_2.L(scanList)) {
            showCopyPopup(scanList);
        } else {
            ToastUtils.a(2131821303);
        }
    }

    public void clickDelete() {
        List<ScanBean> scanList = getSelScanList();
        if (!g_2.L(scanList)) {
            showDeletePopup(scanList);
        } else {
            ToastUtils.a(2131821303);
        }
    }

    /**
     * Opens the popup from the add button; its AddFolderListener is what can later lead to
     * showAddFolderPopup through the access method.
     */
    private void showAddFolderOrInputPopup() {
        AddFolderOrInputPopup addFolderPopup = new AddFolderOrInputPopup(mContext);
        addFolderPopup.setListener(new AddFolderListener(this));
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .popupWidth(g_2.D())
                .asCustom(addFolderPopup)
                .show();
    }

    /**
     * Reuses RenamePopup to ask for a new folder name; NewFolderNameListener handles the entered
     * name.
     */
    private void showAddFolderPopup() {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.title = (getString(2131821484));
        renamePopup.setListener(new NewFolderNameListener(this));

        new XPopup.Builder(mContext)
                .hasBlurBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(renamePopup)
                .show();
    }

    /**
     * Same RenamePopup as for a new folder, but with RowEditListener and a row position, so the
     * entered name applies to that row.
     */
    private void showRenamePopup(int pos) {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.title = (getString(2131820680));
        renamePopup.setListener(new RowEditListener(this, pos));

        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(renamePopup)
                .show();
    }

    /**
     * Adds the folder only when no entry in folderList has exactly this name (case-sensitive
     * String.equals); a match shows a toast and adds nothing. The loop runs over the whole list
     * even after a match.
     */
    private void hasExist(List<ScanBean> folderList, String name) {
        boolean exists = false;
        for (ScanBean folder : folderList) {
            if (folder.getName().equals(name)) {
                exists = true;
            }
        }
        if (!exists) {
            addFolder2Record(name);
        } else {
            ToastUtils.a(2131821178);
        }
    }

    private void addFolder2Record(String name) {
        // The creation time in milliseconds doubles as the folder id, so two folders created in
        // the same millisecond would share an id.
        long id = System.currentTimeMillis();
        // The stored date string is year/month/day with four-digit year and two-digit month and
        // day.
        String time = N_2.a(System.currentTimeMillis(), "yyyy/MM/dd");
        ScanBean folder = new ScanBean("folder", id, name, time);
        ScanManager.getInstance().add(folder);

        ToastUtils.a(2131820571);
        // Reloads the top-level list so the new folder appears, and resets the classify label to
        // match that unfiltered view, as onResume does.
        getAllData();

        mDataBinding.tvClassify.setText(getString(2131821298));
    }

    /**
     * Collects folders at every nesting level, since unlike the loaders it does not check
     * parentFolder.
     */
    private List<ScanBean> getFolderList() {
        List<ScanBean> curList = new ArrayList<>();
        List<ScanBean> dbList = ScanManager.getInstance().getCollectList();
        if (!g_2.L(dbList)) {
            for (ScanBean bean : dbList) {
                if (bean.getType().equals("folder")) {
                    curList.add(bean);
                }
            }
        }

        return curList;
    }

    /**
     * Maps the classify choice to a loader: 0 all top-level entries, 1 top-level folders, 2 scan
     * entries; any other index leaves the list as it is.
     */
    private void showClassifyType(int index) {
        switch (index) {
            case 0:
                getAllData();
                break;
            case 1:
                getFolderData();
                break;
            case 2:
                getScanData();
                break;
        }
    }

    /**
     * Reads the adapter's current rows, so only entries visible in the active filter can be
     * selected.
     */
    private List<ScanBean> getSelScanList() {
        List<ScanBean> scanList = new ArrayList<>();
        for (ScanBean scan : mAllFileAdapter.getData()) {
            if (scan.isSelected()) {
                scanList.add(scan);
            }
        }

        return scanList;
    }

    private void showMovePopup(List<ScanBean> scanList) {
        MovePopup movePopup = new MovePopup(mContext);
        movePopup.title = getString(2131821497);
        // The mode argument tells the shared MoveCopyDeleteListener which action to run: 1 here
        // for move, 0 in showCopyPopup for copy, 2 in showDeletePopup for delete.
        movePopup.setListener(new MoveCopyDeleteListener(this, scanList, 1));

        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(movePopup)
                .show();
    }

    private void showCopyPopup(List<ScanBean> scanList) {
        MovePopup movePopup = new MovePopup(mContext);
        movePopup.title = getString(2131820802);
        movePopup.setListener(new MoveCopyDeleteListener(this, scanList, 0));

        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(movePopup)
                .show();
    }

    /**
     * Confirms deletion of all selected entries, unlike deletePopup, which handles one row.
     */
    private void showDeletePopup(List<ScanBean> scanList) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.content = (getString(2131820747));
        deletePopup.setListener(new MoveCopyDeleteListener(this, scanList, 2));

        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(deletePopup)
                .show();
    }

    /**
     * Adds a clone of each selected entry with parentFolder set to the target id, then deletes
     * every original.
     */
    private void moveScanBean2Folder(List<ScanBean> scanList, long id) {
        for (ScanBean bean : scanList) {
            try {
                // Cloning keeps the original untouched, so its own parentFolder is still intact
                // when it is passed to del afterwards.
                ScanBean clone = (ScanBean) bean.clone();
                clone.setParentFolder(id);

                ScanManager.getInstance().add(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // Every original is deleted; del matches id and folder, so the clones stay.
        for (ScanBean bean : scanList) {
            ScanManager.getInstance().del(bean);
        }
        // Reloads before cancelEdit, so cancelEdit clears selection flags on the freshly loaded
        // rows.
        getAllData();

        ToastUtils.b(getString(2131821197));
        cancelEdit();
    }

    /**
     * Same cloning as a move, but the originals stay, so each copied entry exists both in its old
     * place and in the target folder.
     */
    private void copyScanBean2Folder(List<ScanBean> scanList, long id) {
        for (ScanBean bean : scanList) {
            try {
                ScanBean clone = (ScanBean) bean.clone();
                clone.setParentFolder(id);

                ScanManager.getInstance().add(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        ToastUtils.b(getString(2131820741));
        // Here edit mode is left before the reload, so the selection flags are cleared on the old
        // rows first.
        cancelEdit();
        getAllData();
    }

    /**
     * Deletes each given entry through ScanManager, then reloads and leaves edit mode.
     */
    private void deleteSelFile(List<ScanBean> list) {
        for (ScanBean bean : list) {
            ScanManager.getInstance().del(bean);
        }
        ToastUtils.a(2131820748);
        getAllData();

        cancelEdit();
    }

    /**
     * Unselects every row in the adapter; when the adapter's data does not pass the g_2.L check,
     * nothing is changed or redrawn.
     */
    private void dataSetNoSelect() {
        if (!g_2.L(mAllFileAdapter.getData())) {
            for (ScanBean scan : mAllFileAdapter.getData()) {
                if (scan.isSelected()) {
                    scan.setSelected(false);
                }
            }
            mAllFileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to this screen and resets the classify label, so a filter chosen
        // earlier is replaced by the full top-level view.
        getAllData();
        mDataBinding.tvClassify.setText(getString(2131821298));
    }

    @Override
    public int getPageType() {
        return 3;
    }

    // Entry points used by the popup and permission callbacks
    public static AllFileAdapter accessAllFileAdapter(ScanFragment fragment) {
        // Returns the live adapter, so callers read and change the same rows and selection flags
        // shown on screen.
        return fragment.mAllFileAdapter;
    }

    public static void accessAddFolder2Record(ScanFragment fragment, String name) {
        fragment.addFolder2Record(name);
    }

    public static void accessCopyScanBean2Folder(ScanFragment fragment, List<ScanBean> list, long id) {
        fragment.copyScanBean2Folder(list, id);
    }

    public static void accessDeletePopup(ScanFragment fragment, int pos) {
        fragment.deletePopup(pos);
    }

    public static void accessDeleteSelFile(ScanFragment fragment, List<ScanBean> list) {
        fragment.deleteSelFile(list);
    }

    public static void accessGetAllData(ScanFragment fragment) {
        fragment.getAllData();
    }

    public static List<ScanBean> accessGetFolderList(ScanFragment fragment) {
        return fragment.getFolderList();
    }

    public static void accessHasExist(ScanFragment fragment, List<ScanBean> list, String name) {
        // Callers pass the list to compare against and the name; the duplicate rule is the one in
        // hasExist.
        fragment.hasExist(list, name);
    }

    public static void accessMoveScanBean2Folder(ScanFragment fragment, List<ScanBean> list, long id) {
        // The id given here becomes the parentFolder of every moved clone.
        fragment.moveScanBean2Folder(list, id);
    }

    public static void accessShowAddFolderPopup(ScanFragment fragment) {
        fragment.showAddFolderPopup();
    }

    public static void accessShowClassifyType(ScanFragment fragment, int index) {
        fragment.showClassifyType(index);
    }

    public static void accessShowRenamePopup(ScanFragment fragment, int pos) {
        fragment.showRenamePopup(pos);
    }

}
