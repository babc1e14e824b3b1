/* Stand-in for the rotate view of an image-editing library (not named by the app): shows a bitmap turned by an angle. */
package com.imageedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    private Bitmap bitmap;
    private final RectF rect = new RectF();
    private float angle;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBitmap(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect.set(rect);
        angle = 0;
        invalidate();
    }

    public void rotate(float degrees) {
        angle = (angle + degrees) % 360;
        invalidate();
    }

    public float getRotateAngle() {
        return angle;
    }
}
