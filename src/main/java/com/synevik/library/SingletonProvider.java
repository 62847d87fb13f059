/*
 * Single shared instance whose zza returns the result of yrc.c().
 */
package com.synevik.library;

import java.util.List;

public final class SingletonProvider implements f1b {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    private SingletonProvider() {
    }

    @Override // com.synevik.library.f1b
    public final Object zza() {
        List list = c2b.a;
        return yrc.c();
    }
}
