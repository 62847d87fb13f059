package com.synevik.library;

import java.lang.reflect.Type;

/**
 * Serializes an object of a particular type.
 *
 * @param <T> the type of object that this serializer can handle
 */
public interface ObjectSerializer<T> {
    /**
     * typeOfSrc can carry generic type arguments that src.getClass() loses to erasure.
     */
    JsonNode serialize(T src, Type typeOfSrc, SerializationContext context);
}
