package com.synevik.library;

/**
 * Spreads the bits of a hash code (Guava's Hashing.smear), so that the low bits that pick a bucket
 * of a power-of-two table depend on all of them.
 */
public final class HashMixer {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private HashMixer() {
    }

    public static int mix(Object o) {
        return smear(o == null ? 0 : o.hashCode());
    }

    public static int smear(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }
}
