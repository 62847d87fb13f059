package com.synevik.library;

import kotlin.Unit;

public final class EmitterKt {
    public static final on2<xe2<Object>, Object, y01<? super Unit>, Object> emitter;

    public static final on2<xe2<Object>, Object, y01<? super Unit>, Object> getEmitter() {
        return emitter;
    }

    static {
        Object obj = EmitterReference.instance;
        // Arity 3 matches the collector, value and continuation parameters.
        emitter = (on2) h08.e(obj, 3);
    }
}
