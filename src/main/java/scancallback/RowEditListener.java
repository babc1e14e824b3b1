/*
 * Opens the rename or delete popup for row pos through ScanFragment, and then serves as that
 * popup's listener. Rename stores the entry again with the new name, delete removes it, and both
 * reload the fragment's data afterwards.
 */
package scancallback;

import flc.ast.bean.ScanBean;
import flc.ast.fragment.ScanFragment;
import flc.ast.manager.ScanManager;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.FolderEditPopup;
import flc.ast.popup.RenamePopup;

/** The menu, rename and delete of ScanFragment's row pos. */
public class RowEditListener implements FolderEditPopup.OnEditListener, RenamePopup.OnConfirmListener, DeletePopup.OnConfirmListener {
    private final ScanFragment fragment;
    private final int pos;

    public RowEditListener(ScanFragment fragment, int pos) {
        this.fragment = fragment;
        this.pos = pos;
    }

    @Override
    public void onEditName() {
        ScanFragment.accessShowRenamePopup(fragment, pos);
    }

    @Override
    public void onEditDelete() {
        ScanFragment.accessDeletePopup(fragment, pos);
    }

    /** The manager has no update, so the entry is stored again under its new name. */
    @Override
    public void onReName(String newName) {
        // The adapter item is read at confirm time, so pos must still point at the same row when
        // the popup closes.
        ScanBean bean = ScanFragment.accessAllFileAdapter(fragment).getItem(pos);
        ScanManager.getInstance().del(bean);
        bean.setName(newName);
        // The renamed entry is appended, so it moves to the end of the stored order, and newName
        // is stored exactly as RenamePopup passed it.
        ScanManager.getInstance().add(bean);
        ScanFragment.accessGetAllData(fragment);
    }

    @Override
    public void onClickDelete() {
        ScanManager.getInstance().del(ScanFragment.accessAllFileAdapter(fragment).getItem(pos));
        ScanFragment.accessGetAllData(fragment);
    }
}
