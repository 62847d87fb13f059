/*
 * Stateless singleton IntFlagSource whose zza returns whatever fnc.m() produces; the private
 * constructor means callers use INSTANCE.
 */
package com.synevik.library;

import java.util.List;

public final class EmptyListProvider implements IntFlagSource {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    private EmptyListProvider() {
    }

    @Override // com.synevik.library.IntFlagSource
    public final Object zza() {
        List list = c2b.a;
        return fnc.m();
    }
}
