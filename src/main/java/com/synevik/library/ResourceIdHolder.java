/*
 * Holds one int id set in a static block; because it is not a compile-time constant, callers read
 * it at runtime.
 */
package com.synevik.library;

public final class ResourceIdHolder {
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131430630;
    }

    private ResourceIdHolder() {
    }

}
