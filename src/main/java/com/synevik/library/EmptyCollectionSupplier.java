/*
 * Singleton f1b whose zza reads c2b.a, which initialises c2b if needed, and then returns poc.c().
 */
package com.synevik.library;

import java.util.List;

public final class EmptyCollectionSupplier implements f1b {
    public static final EmptyCollectionSupplier INSTANCE = new EmptyCollectionSupplier();

    private EmptyCollectionSupplier() {
    }

    @Override
    public final Object zza() {
        List list = c2b.a;
        return poc.c();
    }
}
