/*
 * Singleton implementation of f1b whose zza reads c2b.a and then returns the result of grc.a().
 */
package com.synevik.library;

import java.util.List;

public final class EmptyListProvider2 implements f1b {

    public static final EmptyListProvider2 INSTANCE = new EmptyListProvider2();

    private EmptyListProvider2() {}

    @Override
    public final Object zza() {
        List list = c2b.a;
        return grc.a();
    }
}
