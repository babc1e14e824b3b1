package scancallback;

import flc.ast.activity.InputFileActivity;
import flc.ast.fragment.ScanFragment;
import flc.ast.popup.AddFolderOrInputPopup;

/** ScanFragment's + menu: asks for a new folder's name, or opens the import screen. */
public class AddFolderListener implements AddFolderOrInputPopup.OnSelectListener {
    private final ScanFragment fragment;

    public AddFolderListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddFolder() {
        // Asks for the name first; the folder is made in NewFolderNameListener.
        ScanFragment.accessShowAddFolderPopup(fragment);
    }

    @Override
    public void onInputFile() {
        // Importing happens in InputFileActivity.
        fragment.startActivity(InputFileActivity.class);
    }
}
