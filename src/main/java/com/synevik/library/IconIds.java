/*
 * Holds a single int constant, ICON_RES, set once in the static initializer.
 */
package com.synevik.library;

public final class IconIds {

    public static final int ICON_RES;

    private IconIds() {
    }

    static {
        ICON_RES = 2131230833;
    }
}
