package ppt;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.ScanFragment;
import flc.ast.popup.RenamePopup;

/** The name of a new folder in ScanFragment: refused when blank, else checked and added. */
public class NewFolderNameListener implements RenamePopup.OnConfirmListener {
    private final ScanFragment fragment;

    public NewFolderNameListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReName(String newName) {
        // Trimmed so a name of spaces counts as empty and the name passed on carries no padding.
        String name = newName.trim();
        if (name.isEmpty()) {
            // A blank name adds nothing; the popup has already closed.
            ToastUtils.a(R.string.scan_name_empty);
        } else {
            ScanFragment.accessHasExist(fragment, ScanFragment.accessGetFolderList(fragment), name);
        }
    }
}
