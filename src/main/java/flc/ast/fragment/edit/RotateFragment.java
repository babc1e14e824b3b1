/*
 * Decodes the image at the given path into an image view and posts task 21 to run after layout.
 * Each tap on the turn button rotates the rotate view by another 90 degrees. On apply, the loaded
 * bitmap is rotated by the rotate view's accumulated angle through a filtered Matrix, and the
 * result goes to EditResult, which saves it and finishes the activity.
 */
package flc.ast.fragment.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.blankj.utilcode.util.g_2;

import app.task.TaskRunnable;
import flc.ast.R;
import flc.ast.databinding.FragmentRotateBinding;

import stark.common.basic.base.BaseNoModelFragment;

/** Turns the image by 90° a tap; task 21 moves the laid-out image into the rotate view. */
public class RotateFragment extends BaseNoModelFragment<FragmentRotateBinding> {
    private String mPath;
    private Bitmap mBitmap;

    public static RotateFragment newInstance(String path) {
        RotateFragment fragment = new RotateFragment();
        fragment.mPath = path;
        return fragment;
    }

    public static String getImagePath(RotateFragment fragment) {
        return fragment.mPath;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_rotate;
    }

    @Override
    public void initView() {
        mBitmap = g_2.x(mPath);
        mDataBinding.imgView.setImageBitmap(mBitmap);
        mDataBinding.imgView.post(new TaskRunnable(this, 21));
        mDataBinding.tvTurn.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        mDataBinding.rotateView.rotate(90);
    }

    public void applyRotateImage() {
        Matrix matrix = new Matrix();
        // createBitmap with a rotating matrix sizes the result to the rotated bounds, so turning a
        // 400x300 image by 90 gives 300x400.
        matrix.postRotate(mDataBinding.rotateView.getRotateAngle());
        EditResult.finish(this, Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
    }
}
