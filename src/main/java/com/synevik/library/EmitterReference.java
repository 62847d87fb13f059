/*
 * A singleton function reference: its three-argument d passes the value and continuation to the
 * collector's f and returns that result, while the superclass receives arity 3 and the name and
 * JVM signature of xe2's emit.
 */
package com.synevik.library;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitterReference extends FunctionReferenceImpl implements on2<xe2<Object>, Object, y01<? super Unit>, Object> {

    public static final EmitterReference instance;

    public EmitterReference() {
        super(3, xe2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
    @Override
    public final Object d(xe2<Object> collector, Object value, y01<? super Unit> continuation) {
        return collector.f(value, continuation);
    }

    static {
        EmitterReference emitterReference = new EmitterReference();
        instance = emitterReference;
    }
}
