/*
 * Stand-in for com.bm.library.PhotoView (bm's PhotoView), which no registry serves in a usable
 * form here. An AppCompatImageView with the members the app calls (ImageCarousalAdapter): enable()
 * turns on pinch zoom (a ScaleGestureDetector driving the image matrix) up to setMaxScale(float);
 * while zoomed in, one finger pans. Zooming back to 1x, or a new image, restores the layout's
 * scale type.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private boolean zoomEnabled;
    private float maxScale = 2.5f;
    /** Zoom relative to the picture as the layout's scale type shows it. */
    private float scale = 1f;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleType restoreType;
    private float lastX, lastY;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (restoreType == null) startMatrixMode();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
                float factor = target / scale;
                if (factor != 1f) {
                    scale = target;
                    zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(zoomMatrix);
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (scale <= 1f) resetZoom();
            }
        });
    }

    /** Turns on pinch zoom. */
    public void enable() {
        zoomEnabled = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (restoreType != null) resetZoom();
    }

    /** Takes over the matrix the current scale type draws with, so zooming starts from it. */
    private void startMatrixMode() {
        restoreType = getScaleType();
        Drawable d = getDrawable();
        if (restoreType == ScaleType.FIT_XY && d != null) {
            zoomMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.FILL);
        } else {
            zoomMatrix.set(getImageMatrix());
        }
        scale = 1f;
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(zoomMatrix);
    }

    private void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        ScaleType type = restoreType;
        restoreType = null;
        if (type != null) {
            setImageMatrix(null);
            setScaleType(type);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled || getDrawable() == null) return super.onTouchEvent(event);
        // Only pinch zoom and a one-finger pan are handled here. The library also zooms on a
        // double tap and lets the image fling after a pan, which this stub never does.
        scaleDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Zoomed in, a drag pans the picture instead of paging the carousel.
                if (scale > 1f && parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && scale > 1f && event.getPointerCount() == 1) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoomMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
