package com.synevik.library;

/**
 * How a quantity is written: a fraction keeps three places ("1.500"), a typed quantity drops the
 * trailing zeros ("1.5").
 */
public final class NumberFormatType {

    private final boolean trimZeros;

    public NumberFormatType(boolean trimZeros) {
        this.trimZeros = trimZeros;
    }

    public boolean trimZeros() {
        return trimZeros;
    }

    public static NumberFormatType fractionFormat() {
        return new NumberFormatType(false);
    }

    public static NumberFormatType quantityFormat() {
        return new NumberFormatType(true);
    }
}
