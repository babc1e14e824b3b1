/* Stand-in for the camera kit's screen binding (not published): only the record time it shows. */
package com.stark.camera.kit.databinding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ActivityCkCameraBinding extends ViewDataBinding {
    public final TextView tvRecordTime;

    public ActivityCkCameraBinding(TextView tvRecordTime) {
        this.tvRecordTime = tvRecordTime;
    }
}
