/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.animation;

/** Easings of a chart animation. */
public final class Easing {

    /** How an animation runs: the eased fraction at a fraction of its time. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = new Named("Linear");
    public static final EasingFunction EaseInQuad = new Named("EaseInQuad");
    public static final EasingFunction EaseInOutQuad = new Named("EaseInOutQuad");
    public static final EasingFunction EaseInOutCubic = new Named("EaseInOutCubic");

    private Easing() {
    }

    /** The stand-in's easing: it keeps its name and runs linearly. */
    private static final class Named implements EasingFunction {

        public final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public float getInterpolation(float input) {
            return input;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
