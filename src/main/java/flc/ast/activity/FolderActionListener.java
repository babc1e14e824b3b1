/*
 * Serves as the confirm listener of both the folder-picking popup and the delete popup, holding
 * the rows to act on and an operation code. Each answer from a popup turns into a call to one of
 * FolderDetailActivity's static helpers.
 */
package flc.ast.activity;

import flc.ast.bean.ScanBean;
import flc.ast.manager.ScanManager;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.MovePopup;

import java.util.List;

/** FolderDetailActivity's edit bar on the selected rows: 0 copies, 1 moves (to the picked folder), 2 deletes. */
public class FolderActionListener implements MovePopup.OnConfirmListener, DeletePopup.OnConfirmListener {
    private final FolderDetailActivity act;
    private final List<ScanBean> list;
    private final int op;

    public FolderActionListener(FolderDetailActivity act, List<ScanBean> list, int op) {
        this.act = act;
        this.list = list;
        this.op = op;
    }

    @Override
    public void onConfirm(String name) {
        // The picked name is matched against folder entries to find the target id. With no match,
        // id stays 0, the top level; with a duplicate name, the last match wins.
        long id = 0;
        for (ScanBean bean : ScanManager.getInstance().getCollectList()) {
            if (bean.getType().equals("folder") && bean.getName().equals(name)) {
                id = bean.getId();
            }
        }
        if (op == 1) {
            FolderDetailActivity.moveScanBeansToFolder(act, list, id);
        } else {
            FolderDetailActivity.copyScanBeansToFolder(act, list, id);
        }
    }

    @Override
    public void onClickDelete() {
        FolderDetailActivity.deleteScanFiles(act, list);
    }
}
