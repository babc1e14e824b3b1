package scancallback;

import flc.ast.activity.FileCameraActivity;
import flc.ast.fragment.ScanFragment;

import stark.common.basic.utils.StkPermissionHelper;

/** Camera allowed for the text scan button: opens the camera in text mode. */
public class FontScanCameraCallback extends StkPermissionHelper.Callback {
    private final ScanFragment fragment;

    public FontScanCameraCallback(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllGranted() {
        // Runs only once the camera is granted. The fragment must still be attached for
        // getActivity to return an activity.
        FileCameraActivity.start(fragment.getActivity(), 2, 2);
    }
}
