/*
 * Holds one integer resource identifier, assigned once in a static initializer.
 */
package com.synevik.library;

public final class ResourceIds9 {

    public static final int resourceId;

    static {
        resourceId = 2131034112;
    }

    private ResourceIds9() {
    }
}
