package com.synevik.library;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Keeps an image view's image matrix within bounds (PinchToZoom's MatrixCorrector): a subclass
 * clamps each matrix value (clampValue, by Matrix value index); updateMatrix reads the matrix, clamps
 * the scale and writes it back. The smallest scale is the one at which the image fits the view.
 */
public abstract class BaseMatrixBounds {
    private ImageView imageView;
    private Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];

    /** Clamps the matrix value at the given index (Matrix.MSCALE_X, MTRANS_X, ...). */
    public abstract float clampValue(int component, float value);

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
        this.matrix = new Matrix(imageView.getImageMatrix());
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public float[] getMatrixValues() {
        return this.matrixValues;
    }

    /** Reads the matrix into the values and clamps the scale. */
    public void updateMatrix() {
        this.matrix.getValues(this.matrixValues);
        this.matrixValues[Matrix.MSCALE_X] = clampValue(Matrix.MSCALE_X, this.matrixValues[Matrix.MSCALE_X]);
        this.matrixValues[Matrix.MSCALE_Y] = clampValue(Matrix.MSCALE_Y, this.matrixValues[Matrix.MSCALE_Y]);
        this.matrix.setValues(this.matrixValues);
    }

    /** Hands the corrected matrix to the image view. */
    public void matrixChanged() {
        if (this.imageView != null) {
            this.imageView.setImageMatrix(this.matrix);
        }
    }

    /** The scale at which the whole image fits the view (1 without an image or a laid-out view). */
    public float getMinScale() {
        Drawable drawable = this.imageView == null ? null : this.imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || this.imageView.getWidth() <= 0 || this.imageView.getHeight() <= 0) {
            return 1f;
        }
        return Math.min(this.imageView.getWidth() / (float) drawable.getIntrinsicWidth(),
                this.imageView.getHeight() / (float) drawable.getIntrinsicHeight());
    }

    /** The image's width as drawn, at the current scale. */
    public float getContentWidth() {
        Drawable drawable = this.imageView == null ? null : this.imageView.getDrawable();
        return drawable == null ? 0f : drawable.getIntrinsicWidth() * this.matrixValues[Matrix.MSCALE_X];
    }

    /** The image's height as drawn, at the current scale. */
    public float getContentHeight() {
        Drawable drawable = this.imageView == null ? null : this.imageView.getDrawable();
        return drawable == null ? 0f : drawable.getIntrinsicHeight() * this.matrixValues[Matrix.MSCALE_Y];
    }
}
