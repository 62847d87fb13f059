package com.synevik.library;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Boundaries handler for ImageViews containing a drawable and being transformed with a
 * matrix. Defines boundaries ensuring the image doesn't go off the borders.
 *
 */
public class ImageMatrixBoundsHandler extends BaseMatrixBounds {

    /**
     * Upper scale bound. It is multiplied by the minimum scale when relativeMaxScale is set.
     */
    public float maxScale;
    public boolean relativeMaxScale;

    /**
     * Creates a handler without a view and with a maximum scale of 4.
     */
    public ImageMatrixBoundsHandler() {
        this(null, 4);
    }


    /**
     * Create new ImageMatrixBoundsHandler
     *
     * @param imageView        The associated ImageView to this handler
     * @param maxScale         The maximum scale
     */
    public ImageMatrixBoundsHandler(ImageView imageView, float maxScale) {
        super();
        ImageView associated = imageView;
        if (associated != null) {
            setImageView(associated);
        }
        this.maxScale = maxScale;
    }


    /**
     * Component indices follow the Matrix value positions: 0 and 4 are scale X and Y, 2 and 5 are
     * translation X and Y. Any other index throws.
     */
    @Override
    public float clampValue(int component, float scale) {
        switch (component) {
            case 0:
            case 4:
                final float minScale = getMinScale();
                // Example: with min scale 0.5 and maxScale 4, the upper bound is 2 when relative
                // and 4 otherwise.
                float _maxScale = this.relativeMaxScale
                        ? minScale * this.maxScale
                        : this.maxScale;
                scale = Math.max(Math.min(scale, _maxScale), minScale);
                break;
            case 2:
                scale = clampTranslation(scale, getImageView().getWidth(), getContentWidth());
                break;
            case 5:
                scale = clampTranslation(scale, getImageView().getHeight(), getContentHeight());
                break;
            default:
                throw new IllegalArgumentException("Vector not supported");
        }
        return scale;
    }

    @Override
    public void updateMatrix() {
        // Translation is clamped after the base update and matrixChanged(), so the clamped values
        // are the last ones written to the matrix.
        super.updateMatrix();
        matrixChanged();
        float[] matrixValues = getMatrixValues();
        matrixValues[Matrix.MTRANS_X] = clampValue(2, matrixValues[Matrix.MTRANS_X]);
        matrixValues[Matrix.MTRANS_Y] = clampValue(5, matrixValues[Matrix.MTRANS_Y]);
        final Matrix transformation = getMatrix();
        transformation.setValues(matrixValues);
    }


    /**
     * Example: parent 1000 and image 600 give 200, which centers the image. With image 1500, a
     * translation of -700 becomes -500 and 100 becomes 0.
     */
    public static float clampTranslation(float translation, float parentSize, float imageSize) {
        if (imageSize < parentSize) {
            // Center the image when it is smaller than the parent
            translation = (parentSize / 2.0f) - (imageSize / 2.0f);
        } else {
            // Otherwise keep the image edges within the parent
            translation = Math.max(Math.min(0.0f, translation), -(imageSize - parentSize));
        }
        return translation;
    }

}
