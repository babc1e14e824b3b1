/*
 * Once every requested permission is granted, shows a wait dialog and starts a download of the
 * template held in PptDetailActivity's static bean; DownloadCallback closes the dialog and reports
 * the outcome.
 */
package flc.ast.activity;

import com.stark.downloader.Downloader;

import flc.ast.R;
import stark.common.basic.utils.StkPermissionHelper;

/** With storage access granted, downloads the detail screen's template to the Download folder. */
public class DownloadPermissionCallback extends StkPermissionHelper.Callback {
    private final PptDetailActivity activity;

    public DownloadPermissionCallback(PptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        activity.showDialog(activity.getString(R.string.downing_hint));
        // The file name comes from the current time in milliseconds, so two downloads of the same
        // template get separate files.
        Downloader.newTask(activity)
                .url(PptDetailActivity.bean.getUrl())
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".ppt")
                .start(new DownloadCallback(activity));
    }
}
