/*
 * Image view whose drawing is driven by one Matrix. A new drawable or a size change resets it to
 * fit the image centred, pinch gestures scale it around the fingers' focus, and one-finger moves
 * translate it. lastX and lastY carry the previous pointer position from one touch event to the
 * next.
 */
package com.jallevo.zhbc;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.jallevo.lscframe.view.LSCImageView;

/**
 * 可双指缩放、单指拖动的图片视图（ScaleType 为 MATRIX 时生效），新图片先居中适配
 */
public class ImageTouchView extends LSCImageView {

    /**
     * Accumulates every fit, scale and translation; each change is applied with setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Last pointer position, used as the origin of the next drag step.
     */
    private float lastX;
    private float lastY;

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale applies each step after the existing transforms, so zoom builds on the
                // current state: two steps of 1.1 give about 1.21.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Any new image resets zoom and position to a centred fit.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size refits the image, dropping any zoom or drag.
        fitCenter();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        // matrix 在父类构造期间尚未创建
        if (matrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        // Maps the drawable's bounds into the view's: a 200x100 image in a 400x400 view is scaled
        // by 2 and moved down 100 to be centred.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so that isInProgress below is current.
        scaleDetector.onTouchEvent(event);
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Drags are ignored while scaling or while more than one finger is down.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起的手指之外的那根接着拖动
                index = index == 0 ? 1 : 0;
                break;
            default:
                break;
        }
        // Stored after every event, DOWN included, so the next MOVE measures from the latest
        // position; after POINTER_UP, the index swapped above points to the finger that remains.
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
