/*
 * Stand-in for the crop view of an image-editing library (not named by the app): draws a crop box
 * over the image; its corners and edges can be dragged, within the box it was first given.
 */
package com.imageedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float GRAB = 48, MIN = 96;
    private final RectF cropRect = new RectF();
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint();
    /** Edges being dragged: 1 left, 2 top, 4 right, 8 bottom. */
    private int edges;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.rgb(33, 150, 243));
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        bounds.set(rect);
        invalidate();
    }

    public RectF getCropRect() {
        return cropRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(cropRect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        RectF r = cropRect;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean near = x > r.left - GRAB && x < r.right + GRAB && y > r.top - GRAB && y < r.bottom + GRAB;
            edges = !near ? 0 : (Math.abs(x - r.left) < GRAB ? 1 : 0) | (Math.abs(y - r.top) < GRAB ? 2 : 0)
                    | (Math.abs(x - r.right) < GRAB ? 4 : 0) | (Math.abs(y - r.bottom) < GRAB ? 8 : 0);
            return edges != 0;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if ((edges & 1) != 0) r.left = Math.max(bounds.left, Math.min(x, r.right - MIN));
            if ((edges & 2) != 0) r.top = Math.max(bounds.top, Math.min(y, r.bottom - MIN));
            if ((edges & 4) != 0) r.right = Math.min(bounds.right, Math.max(x, r.left + MIN));
            if ((edges & 8) != 0) r.bottom = Math.min(bounds.bottom, Math.max(y, r.top + MIN));
            invalidate();
        }
        return true;
    }
}
