package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * protobuf-lite's GeneratedMessageLite under its obfuscated name (the twin of GeneratedMessageBase):
 * B = dynamicMethod by the MethodToInvoke's number, y = newMessageInfo, z = registerDefaultInstance.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class w4b extends GeneratedMessageBase {
    public abstract Object B(int method, Object arg0, Object arg1);

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return B(method, arg0, arg1);
    }

    public static Object y(MessageLite defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public static void z(Class messageClass, GeneratedMessageLite defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }
}
