package com.synevik.library;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * kotlin.jvm.internal.TypeIntrinsics under its obfuscated name: e(value, arity) =
 * beforeCheckcastToFunctionOfArity, which fails unless value is a function of that arity.
 */
public final class h08 {

    private h08() {
    }

    public static Object e(Object value, int arity) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }
}
