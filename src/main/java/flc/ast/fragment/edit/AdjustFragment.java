/*
 * Loads the image at the given path and previews brightness live by setting a colour-matrix filter
 * on the image view each time the slider moves. On save it draws the loaded bitmap through the
 * same filter into a new ARGB_8888 bitmap, which EditResult writes out and returns to the
 * activity. Preview and saved image both call brightness(), so both follow the slider's current
 * progress. newInstance must set the path before initView runs, because initView decodes it.
 */
package flc.ast.fragment.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.blankj.utilcode.util.g_2;

import flc.ast.R;
import flc.ast.databinding.FragmentAdjustBinding;

import stark.common.basic.base.BaseNoModelFragment;

/** Brightness: the slider's middle keeps the image, its ends add or take up to 100 per colour. */
public class AdjustFragment extends BaseNoModelFragment<FragmentAdjustBinding> {
    private String mPath;
    private Bitmap mBitmap;

    public static AdjustFragment newInstance(String path) {
        AdjustFragment fragment = new AdjustFragment();
        fragment.mPath = path;
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_adjust;
    }

    @Override
    public void initView() {
        mBitmap = g_2.x(mPath);
        mDataBinding.ivImage.setImageBitmap(mBitmap);
        mDataBinding.sbBright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDataBinding.ivImage.setColorFilter(brightness());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initData() {
    }

    private ColorMatrixColorFilter brightness() {
        // Progress 100 gives b = 0, which is an identity matrix. Progress 150 gives b = 50, so a
        // red of 200 becomes 250, and results above 255 are clamped by the filter.
        float b = mDataBinding.sbBright.getProgress() - 100;
        // The fifth column adds b to red, green and blue, and the last row passes alpha through
        // unchanged.
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
            1, 0, 0, 0, b, 0, 1, 0, 0, b, 0, 0, 1, 0, b, 0, 0, 0, 1, 0}));
    }

    public void saveAdjustImage() {
        // The source is drawn onto a fresh bitmap of the same size rather than changed in place.
        Bitmap out = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(brightness());
        new Canvas(out).drawBitmap(mBitmap, 0, 0, paint);
        EditResult.finish(this, out);
    }
}
