/*
 * Stand-in for the rotate view of an image-editing library (not named by the app): draws a bitmap
 * in a rect, turned by a multiple of 90 degrees about its centre and scaled to stay inside it.
 */
package com.imageedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        float scale = angle % 180 == 0 ? 1 : Math.min(rect.width() / rect.height(), rect.height() / rect.width());
        canvas.save();
        canvas.rotate(angle, rect.centerX(), rect.centerY());
        canvas.scale(scale, scale, rect.centerX(), rect.centerY());
        canvas.drawBitmap(bitmap, null, rect, null);
        canvas.restore();
    }
}
