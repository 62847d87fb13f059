package com.synevik.library;

public final class EmitterKt {
    public static final on2<xe2<Object>, Object, y01<? super l28>, Object> emitter;

    public static final on2<xe2<Object>, Object, y01<? super l28>, Object> getEmitter() {
        return emitter;
    }

    static {
        Object obj = EmitterReference.instance;
        // Arity 3 matches the collector, value and continuation parameters.
        emitter = (on2) h08.e(obj, 3);
    }
}
