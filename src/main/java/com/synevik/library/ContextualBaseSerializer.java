/*
 * Serializer base that adds a contextualization step. contextualize returns this serializer
 * unchanged for a null q08, and otherwise returns whatever the subclass's createContextual builds.
 */
package com.synevik.library;

import com.fasterxml.jackson.databind.JavaType;

public abstract class ContextualBaseSerializer<T> extends ia7<T> {
    public ContextualBaseSerializer(Class<T> cls) {
        super(cls);
    }

    public ContextualBaseSerializer(Class<?> cls, boolean z) {
        super(cls, z);
    }

    public ContextualBaseSerializer(ContextualBaseSerializer<?> contextualBaseSerializer) {
        // Copies only the other serializer's a_4 value and always passes false as the flag.
        super(contextualBaseSerializer.a_4, false);
    }

    public ContextualBaseSerializer<?> contextualize(q08 serializer) {
        return serializer == null ? this : createContextual(serializer);
    }

    public abstract boolean acceptsValue(T t);

    public abstract ContextualBaseSerializer<?> createContextual(q08 serializer);

    public ContextualBaseSerializer(JavaType javaType) {
        super(javaType);
    }
}
