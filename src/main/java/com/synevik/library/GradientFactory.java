/*
 * Builds a two-colour linear gradient across a size-by-size square, running through the square's
 * centre along an angle given in degrees.
 */
package com.synevik.library;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public final class GradientFactory {

    public final static LinearGradient createGradient(final int color1, final int color2, final double angle, final int size) {
        final double angleRad = Math.toRadians(angle);
        // Each point lies size/2 from the centre in opposite directions and passes through
        // DoubleMath.min and max against 0 and size. With angle 0 and size 100 the points are
        // (0,50) and (100,50); with angle 90, since y grows downward, they are (50,0) and
        // (50,100).
        float x1 = (float) DoubleMath.max(0.0, DoubleMath.min(size, size / 2.0f - (double) size / 2.0f * Math.cos(angleRad)));
        float y1 = (float) DoubleMath.min(size, DoubleMath.max(0.0, size / 2.0f - (double) size / 2.0f * Math.sin(angleRad)));
        float x2 = (float) DoubleMath.max(0.0, DoubleMath.min(size, size / 2.0f + (double) size / 2.0f * Math.cos(angleRad)));
        float y2 = (float) DoubleMath.min(size, DoubleMath.max(0.0, size / 2.0f + (double) size / 2.0f * Math.sin(angleRad)));
        // CLAMP extends the end colours beyond the two points.
        return new LinearGradient(x1, y1, x2, y2, new int[]{color1, color2}, null, Shader.TileMode.CLAMP);
    }
}
