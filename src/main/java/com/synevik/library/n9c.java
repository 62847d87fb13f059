package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * protobuf-lite's GeneratedMessageLite under the measurement internals' obfuscated name (the twin
 * of GeneratedMessageBase): A = dynamicMethod by the MethodToInvoke's number, q = newMessageInfo,
 * t = registerDefaultInstance, r = makeImmutable. Measurement's own GeneratedMessageLite (zzlb in
 * play-services-measurement-base 21.3.0) can't be the base: it answers MessageLite's zzbJ/zzbV only
 * through final synthetic bridges, which javac does not count, so no subclass of it compiles.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class n9c extends GeneratedMessageBase implements ifc {
    public abstract Object A(int method, Object arg0, Object arg1);

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return A(method, arg0, arg1);
    }

    public static Object q(MessageLite defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public static void t(Class messageClass, GeneratedMessageLite defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }

    public final void r() {
        makeImmutable();
    }
}
