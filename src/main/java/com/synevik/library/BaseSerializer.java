package com.synevik.library;

import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

/**
 * Serializer of a scalar value type; hands on to Jackson's StdScalarSerializer.
 */
public abstract class BaseSerializer<T> extends StdScalarSerializer<T> {

    protected BaseSerializer(Class<T> type) {
        super(type);
    }
}
