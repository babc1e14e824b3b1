package flc.ast.activity;

import com.blankj.utilcode.util.T_2;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.R;

/** End of a template download: closes the wait dialog and tells where the file went or why not. */
public class DownloadCallback implements Downloader.Listener {
    private final BaseAc<?> activity;

    public DownloadCallback(BaseAc<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        // The wait dialog closes on either outcome, before the message. The message carries the
        // saved path or the failure reason.
        activity.dismissDialog();
        T_2.b(activity.getString(R.string.ppt_down_success, path));
    }

    @Override
    public void onFailed(String msg) {
        activity.dismissDialog();
        T_2.b(activity.getString(R.string.ppt_down_fail, msg));
    }
}
