/*
 * Static helpers that build Android PathInterpolator instances; the outer methods forward to the
 * nested factory, and both classes have private constructors so neither is instantiated.
 */
package com.synevik.library;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {
    public static Interpolator createCubicInterpolator(float x1, float y1, float x2, float y2) {
        return PathInterpolatorFactory.createCubicInterpolator(x1, y1, x2, y2);
    }

    private InterpolatorFactory() {
    }

    public static Interpolator createPathInterpolator(Path path) {
        return PathInterpolatorFactory.createPathInterpolator(path);
    }

    public static class PathInterpolatorFactory {
        private PathInterpolatorFactory() {
        }

        /**
         * One control point gives a quadratic curve from (0,0) to (1,1).
         */
        public static PathInterpolator createQuadInterpolator(float controlX, float controlY) {
            return new PathInterpolator(controlX, controlY);
        }

        /**
         * Two control points give a cubic Bezier curve from (0,0) to (1,1).
         */
        public static PathInterpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        public static PathInterpolator createPathInterpolator(Path path) {
            return new PathInterpolator(path);
        }
    }
}
