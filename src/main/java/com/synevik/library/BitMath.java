/*
 * Returns the top i2 bits of i; i2 of zero returns zero.
 */
package com.synevik.library;

public final class BitMath {

    public static final int extractBits(int i, int i2) {
        return (i >>> (32 - i2)) & (-i2 >> 31);
    }
}
