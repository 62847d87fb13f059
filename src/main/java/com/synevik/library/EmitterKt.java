/*
 * Exposes one shared three-argument function reference, created once in the static initializer
 * from EmitterReference.instance after Kotlin checks that it is a function of arity 3.
 */
package com.synevik.library;

import kotlin.Unit;
import kotlin.jvm.internal.TypeIntrinsics;

public final class EmitterKt {
    public static final on2<xe2<Object>, Object, y01<? super Unit>, Object> emitter;

    public static final on2<xe2<Object>, Object, y01<? super Unit>, Object> getEmitter() {
        return emitter;
    }

    static {
        Object obj = EmitterReference.instance;
        emitter = (on2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, 3);
    }
}
