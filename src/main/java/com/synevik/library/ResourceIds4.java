/*
 * Holds two integer resource ids as constants; the class cannot be instantiated.
 */
package com.synevik.library;

public final class ResourceIds4 {
    public static final int defaultResId = 2131623975;
    public static final int alternateResId = 2131624340;

    private ResourceIds4() {
    }
}
