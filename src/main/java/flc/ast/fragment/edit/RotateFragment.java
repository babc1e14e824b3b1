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
        mDataBinding.imgView.setImageBitmap(g_2.x(mPath));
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
        Bitmap bitmap = g_2.x(mPath);
        Matrix matrix = new Matrix();
        matrix.postRotate(mDataBinding.rotateView.getRotateAngle());
        EditResult.finish(this, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
