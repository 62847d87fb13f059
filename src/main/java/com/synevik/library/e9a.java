package com.synevik.library;

/**
 * protobuf's UnsafeUtil under its obfuscated name: s(array, index, value) = putByte. This build has
 * no direct memory access (a() says so), so the store is a plain array store.
 */
public final class e9a {

    private e9a() {
    }

    /** Whether direct (unsafe) array operations are available: never here. */
    public static boolean a() {
        return false;
    }

    public static void s(byte[] target, long index, byte value) {
        target[(int) index] = value;
    }
}
