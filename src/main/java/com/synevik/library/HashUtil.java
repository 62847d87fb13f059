package com.synevik.library;

import java.util.Arrays;

/**
 * Hash codes of several values.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
