package com.synevik.library;

/** kotlin.TuplesKt (a to b) under its obfuscated name: a(first, second) makes the pair m65. */
public final class uz7 {
    private uz7() {
    }

    public static <A, B> m65<A, B> a(A first, B second) {
        return new m65<>(first, second);
    }
}
