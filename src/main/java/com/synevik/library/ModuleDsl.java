package com.synevik.library;

import kotlin.jvm.functions.Function1;

/** Koin's module { } (org.koin.dsl.ModuleDSLKt.module) as the help SDK calls it: runs the body on a new module. */
public final class ModuleDsl {
    private ModuleDsl() {
    }

    @SuppressWarnings("unchecked")
    public static KoinModule module(boolean createdAtStart, Function1 body) {
        KoinModule module = new KoinModule(createdAtStart);
        body.invoke(module);
        return module;
    }

    /** Bit 1 of mask: createdAtStart left out, so false. */
    public static KoinModule module$default(boolean createdAtStart, Function1 body, int mask, Object unused) {
        return module((mask & 1) == 0 && createdAtStart, body);
    }
}
