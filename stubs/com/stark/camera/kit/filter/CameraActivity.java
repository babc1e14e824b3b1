/*
 * Stand-in for the camera kit's screen (not published): only its record-time tick, which
 * TaskRunnable runs (its else branch). Nothing in the app starts this screen.
 */
package com.stark.camera.kit.filter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

import app.task.TaskRunnable;

public class CameraActivity extends Activity {
    /** Seconds recorded. */
    public int mRecordTime;
    public ActivityCkCameraBinding mDataBinding;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 27: an id TaskRunnable has no branch of its own for. */
    public final Runnable mUpdateRecordTimeTask = new TaskRunnable(this, 27);
}
