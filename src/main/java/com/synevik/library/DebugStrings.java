package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class DebugStrings {
    public static final int getClassSimpleName = com.elnevia.cjbem.pos.R.string.get_class_simple_name;
    public static final int getHexAddress = com.elnevia.cjbem.pos.R.string.get_hex_address;

    private DebugStrings() {
    }

    /** kotlinx.coroutines' classSimpleName: the simple name of the object's class. */
    public static String getClassSimpleName(Object value) {
        return value.getClass().getSimpleName();
    }

    /** kotlinx.coroutines' hexAddress: the object's identity hash code in hex. */
    public static String getHexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
