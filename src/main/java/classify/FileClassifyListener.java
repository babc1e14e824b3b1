package classify;

import flc.ast.fragment.ScanFragment;
import flc.ast.popup.FileClassifyPopup;

/** ScanFragment's filter choice: shows that part of the list and labels it. */
public class FileClassifyListener implements FileClassifyPopup.OnSelectListener {
    private final ScanFragment fragment;

    public FileClassifyListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int index, String label) {
        // index picks the part of the list. label is only the text shown and is not looked up
        // here.
        ScanFragment.accessShowClassifyType(fragment, index);
        fragment.mDataBinding.tvClassify.setText(label);
    }
}
