/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

/** Easing of a chart animation; c and d are the two the screens use. */
public final class kr1 {

    public static final kr1 a = new kr1("Linear");
    public static final kr1 b = new kr1("EaseInQuad");
    public static final kr1 c = new kr1("EaseInOutQuad");
    public static final kr1 d = new kr1("EaseInOutCubic");

    public final String name;

    private kr1(String name) {
        this.name = name;
    }

    /** The eased fraction of an animation at the given fraction of its time. */
    public float getInterpolation(float input) {
        return input;
    }
}
