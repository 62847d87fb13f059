/*
 * Holds one int style resource id constant; the private constructor blocks instantiation.
 */
package com.synevik.library;

public final class StyleResIds {
    public static final int themeStyleId;
    static {
        themeStyleId = 2132084371;
    }

    private StyleResIds() {

    }
}
