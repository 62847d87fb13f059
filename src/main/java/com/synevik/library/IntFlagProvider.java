/*
 * Singleton integer flag source whose getValue reads a long from FlagValues and narrows it to int.
 */
package com.synevik.library;

import java.util.List;

public final class IntFlagProvider implements IntFlagSource {
    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    private IntFlagProvider() {
    }

    @Override
    public final Object getValue() {
        List list = FlagDefaults.VALUES;
        // The cast keeps only the low 32 bits, so larger longs wrap.
        return (int) FlagValues.readLong();
    }
}
