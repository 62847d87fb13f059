/*
 * Singleton IntFlagSource whose get reads FlagRegistry.flags, which initializes that class, and
 * then returns FlagValues.defaultValue().
 */
package com.synevik.library;

import java.util.List;

public final class DefaultValueSupplier implements IntFlagSource {
    public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

    private DefaultValueSupplier() {
    }

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return FlagValues.defaultValue();
    }
}
