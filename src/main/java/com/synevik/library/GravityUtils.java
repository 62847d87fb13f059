/*
 * Static wrappers around android.view.Gravity that place a w-by-h object inside a container rect,
 * optionally offset, or fit a rect to a display, writing the result into the out rect;
 * layoutDirection resolves START and END gravity into LEFT and RIGHT.
 */
package com.synevik.library;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {

    private GravityUtils() {

    }

    public static class GravityApply {

        private GravityApply() {

        }

        public static void applyWithAdjust(int gravity, int w, int h, Rect in, int xAdj, int yAdj,
                                           Rect out, int layoutDirection) {
            Gravity.apply(gravity, w, h, in, xAdj, yAdj, out, layoutDirection);
        }

        public static void applyInRect(int gravity, int w, int h, Rect in, Rect out, int layoutDirection) {
            Gravity.apply(gravity, w, h, in, out, layoutDirection);
        }

        public static void applyDisplay(int gravity, Rect display, Rect inoutObj, int layoutDirection) {
            Gravity.applyDisplay(gravity, display, inoutObj, layoutDirection);
        }

    }

    /**
     * Forwards to GravityApply.applyInRect, so both routes give the same rect for the same
     * arguments.
     */
    public static void apply(int gravity, int w, int h, Rect in, Rect out, int layoutDirection) {
        GravityApply.applyInRect(gravity, w, h, in, out, layoutDirection);
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }

}
