package com.synevik.library;

import android.app.Activity;

/**
 * Stands in for the tooltip of a MaterialShowcaseView step (not served): its text (HTML), colour,
 * text style, corner radius, the audio that would play with it and the close listener.
 * {@code t07.d(activity)} starts one; the other short names set its fields.
 */
public class t07 {
    final Activity activity;
    int cornerRadius;
    int textStyle;
    int color;
    kp8 closeListener;
    String audioUrl = "";
    String text = "";

    private t07(Activity activity) {
        this.activity = activity;
    }

    public static t07 d(Activity activity) {
        return new t07(activity);
    }

    /** corner radius */
    public t07 f(int radius) {
        cornerRadius = radius;
        return this;
    }

    /** text appearance (a style resource) */
    public t07 o(int style) {
        textStyle = style;
        return this;
    }

    /** background colour */
    public t07 h(int color) {
        this.color = color;
        return this;
    }

    /** close listener */
    public t07 i(kp8 listener) {
        closeListener = listener;
        return this;
    }

    /** audio URL; the stand-in plays no sound */
    public t07 k(String url) {
        audioUrl = url;
        return this;
    }

    /** text (HTML) */
    public t07 n(String html) {
        text = html;
        return this;
    }
}
