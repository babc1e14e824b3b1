/*
 * Each instance serves either the folder picker or the delete confirmation for one fixed
 * selection. onConfirm turns the picked folder name into an id and then moves or copies the
 * selection there, and onClickDelete deletes the selection.
 */
package scancallback;

import flc.ast.bean.ScanBean;
import flc.ast.fragment.ScanFragment;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.MovePopup;

import java.util.List;

/** ScanFragment's edit bar on the selected rows: 0 copies, 1 moves (to the picked folder), 2 deletes. */
public class MoveCopyDeleteListener implements MovePopup.OnConfirmListener, DeletePopup.OnConfirmListener {
    private final ScanFragment fragment;
    private final List<ScanBean> list;
    private final int op;

    public MoveCopyDeleteListener(ScanFragment fragment, List<ScanBean> list, int op) {
        this.fragment = fragment;
        this.list = list;
        this.op = op;
    }

    @Override
    public void onConfirm(String name) {
        // If no folder has that name, the id stays 0; if several share it, the last match wins,
        // because the loop does not stop early.
        long id = 0;
        for (ScanBean folder : ScanFragment.accessGetFolderList(fragment)) {
            if (folder.getName().equals(name)) {
                id = folder.getId();
            }
        }
        // Only op 1 moves, and every other value copies.
        if (op == 1) {
            ScanFragment.accessMoveScanBean2Folder(fragment, list, id);
        } else {
            ScanFragment.accessCopyScanBean2Folder(fragment, list, id);
        }
    }

    @Override
    public void onClickDelete() {
        ScanFragment.accessDeleteSelFile(fragment, list);
    }
}
