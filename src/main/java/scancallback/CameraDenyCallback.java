package scancallback;

import flc.ast.activity.FileCameraActivity;
import flc.ast.fragment.ScanFragment;

import stark.common.basic.utils.StkPermissionHelper;

/** Camera allowed for the text scan button: opens the camera in text mode ("Deny" is only its name). */
public class CameraDenyCallback extends StkPermissionHelper.Callback {
    private final ScanFragment fragment;

    public CameraDenyCallback(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllGranted() {
        FileCameraActivity.start(fragment.getActivity(), 2, 2);
    }
}
