package com.synevik.library;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } under the name the SDK's Java code calls it by (synchronized, as lazy is). */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return create(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    /** lazy(mode) { }: LazyMode.NONE for a value made and read on one thread. */
    public static <T> Lazy<T> create(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(mode, initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
