/*
 * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
 * a.equals(b) decides.
 */
package com.synevik.library;

/**
 * Null-safe equality (Guava's Objects.equal).
 */
public final class Equality {

    private Equality() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
