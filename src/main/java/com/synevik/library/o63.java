/*
 * Lets one finger drag and a two-finger pinch move and scale an image by editing one Matrix and
 * pushing it into the touched ImageView. onTouch feeds every event to a ScaleGestureDetector,
 * whose onScale callback changes the zoom, and handles panning itself; both paths finish in apply.
 * On the first touch of a view, the view is switched to matrix scaling and its current image
 * matrix is copied, so zoom starts from how the image was already shown.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch to zoom and drag to pan an ImageView (the full-screen invoice photo of a purchase): it
 * switches the image to a matrix and keeps the zoom between 1x and 5x.
 */
public class o63 implements View.OnTouchListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    /**
     * Holds the zoom relative to the matrix captured on the first touch: 1 is that starting look,
     * and panning works only above it.
     */
    private float scale = 1f;
    private ImageView imageView;
    private boolean dragging;

    public o63(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the total zoom, then works out the step actually applied. At scale 4 with
                // a detector factor of 1.5, target is min(5, 6) = 5 and factor becomes 5 / 4 =
                // 1.25.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView)) {
            return false;
        }
        if (imageView != view) {
            imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            matrix.set(imageView.getImageMatrix());
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    apply();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                view.performClick();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag goes on from the finger still down;
                // without this, the next move would jump by the gap between the two fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        return true;
    }

    private void apply() {
        if (imageView != null) {
            imageView.setImageMatrix(matrix);
        }
    }
}
