package com.synevik.library;

import java.util.List;

public final class ClockSupplier implements IntFlagSource {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    private ClockSupplier() {
    }


    @Override
    public final Object getValue() {
        // Reading the registry makes sure its class is initialized first.
        List registered = FlagRegistry.ALL;
        return (int) ConfigValues.read();
    }

}
