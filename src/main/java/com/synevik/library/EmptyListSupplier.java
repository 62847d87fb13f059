/*
 * Singleton IntFlagSource with a private constructor and one static INSTANCE; its get returns
 * whatever FlagValueFactory.create produces on each call.
 */
package com.synevik.library;

import java.util.List;

public final class EmptyListSupplier implements IntFlagSource {
    public static final EmptyListSupplier INSTANCE;

    static {
        EmptyListSupplier emptyListSupplier = new EmptyListSupplier();
        INSTANCE = emptyListSupplier;
    }

    private EmptyListSupplier() {
    }

    @Override
    public final Object get() {
        List defaults = FlagDefaults.defaults;
        return FlagValueFactory.create();
    }
}
