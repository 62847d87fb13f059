package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's GeneratedMessageLite for the messages that call it by this name: they answer
 * dynamicMethod with the number of the MethodToInvoke (its ordinal + 1), which the runtime's own
 * dynamicMethod hands on to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GeneratedMessageBase extends GeneratedMessageLite {

    /** method: 1 + GeneratedMessageLite.MethodToInvoke.ordinal(). */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1, arg0, arg1);
    }
}
