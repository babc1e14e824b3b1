/*
 * Stand-in for the camera kit's screen (not published): only its record-time tick, which
 * TaskRunnable runs (its else branch) once a second while the screen lives.
 */
package com.stark.camera.kit.filter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

import app.task.TaskRunnable;

public class CameraActivity extends Activity {
    /** Seconds recorded. */
    public int mRecordTime;
    public ActivityCkCameraBinding mDataBinding;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 27: an id TaskRunnable has no branch of its own for. */
    public final Runnable mUpdateRecordTimeTask = new TaskRunnable(this, 27);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView time = new TextView(this);
        setContentView(time);
        mDataBinding = new ActivityCkCameraBinding(time);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        super.onDestroy();
    }
}
