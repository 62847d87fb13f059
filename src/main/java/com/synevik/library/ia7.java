package com.synevik.library;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

/**
 * The base of the app's Jackson serializers ({@link ContextualBaseSerializer}), on the served
 * {@link StdSerializer}; {@code a_4} is the type it serializes.
 */
public abstract class ia7<T> extends StdSerializer<T> {
    public final Class<?> a_4;

    public ia7(Class<T> cls) {
        super(cls);
        this.a_4 = cls;
    }

    public ia7(Class<?> cls, boolean dummy) {
        super(cls, dummy);
        this.a_4 = cls;
    }

    public ia7(JavaType type) {
        super(type);
        this.a_4 = type.getRawClass();
    }
}
