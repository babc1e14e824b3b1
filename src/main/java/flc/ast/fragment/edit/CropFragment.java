package flc.ast.fragment.edit;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.blankj.utilcode.util.g_2;

import app.task.TaskRunnable;
import flc.ast.R;
import flc.ast.databinding.FragmentCropBinding;

import stark.common.basic.base.BaseNoModelFragment;

/** Crops the image to the box drawn over it; the box starts as the whole image (task 20). */
public class CropFragment extends BaseNoModelFragment<FragmentCropBinding> {
    private String mPath;
    private Bitmap mBitmap;

    public static CropFragment newInstance(String path) {
        CropFragment fragment = new CropFragment();
        fragment.mPath = path;
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_crop;
    }

    @Override
    public void initView() {
        mBitmap = g_2.x(mPath);
        mDataBinding.imgView.setImageBitmap(mBitmap);
        // Posted rather than run now, so task 20 sees the image view after its layout pass.
        mDataBinding.imgView.post(new TaskRunnable(this, 20));
    }

    @Override
    public void initData() {
    }

    /** Maps the crop box from view to bitmap pixels and hands back the cropped image. */
    public void applyCropImage() {
        RectF shown = mDataBinding.imgView.getBitmapRect();
        RectF crop = mDataBinding.cropView.getCropRect();
        // One factor serves both axes, taken from the widths. For example, a 2000 px wide bitmap
        // shown 500 px wide gives 4, so a box edge 50 px right of the shown image becomes pixel
        // 200.
        float scale = mBitmap.getWidth() / shown.width();
        Rect r = new Rect(Math.round((crop.left - shown.left) * scale), Math.round((crop.top - shown.top) * scale),
            Math.round((crop.right - shown.left) * scale), Math.round((crop.bottom - shown.top) * scale));
        // Clips rounding overshoot and any part of the box past the image to the bitmap, since
        // createBitmap rejects areas outside its source.
        r.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        EditResult.finish(this, Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height()));
    }
}
