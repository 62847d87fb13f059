package com.synevik.library;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

public class ArrayQueueDeserializer extends CollectionDeserializerBase {

    /**
     * Passes everything to the base class. The queue type is applied only in deserialize.
     */
    public ArrayQueueDeserializer(JavaType javaType, ValueHandler<Object> valueHandler, TypedValueReader typedValueReader, InstanceCreator instanceCreator) {
        super(javaType, valueHandler, typedValueReader, instanceCreator);
    }

    public ArrayQueueDeserializer(JavaType javaType, ValueHandler<Object> valueHandler, TypedValueReader typedValueReader, InstanceCreator instanceCreator, ValueHandler<Object> delegateHandler, NullHandler nullHandler, Boolean unwrapSingle) {
        super(javaType, valueHandler, typedValueReader, instanceCreator, delegateHandler, nullHandler, unwrapSingle);
    }

    @Override
    public Collection<Object> getEmptyValue(DecodingContext decodingContext) throws IOException {
        return null;
    }

    @Override
    public ArrayQueueDeserializer withResolved(ValueHandler<?> delegateHandler, ValueHandler<?> valueHandler, TypedValueReader typedValueReader, NullHandler nullHandler, Boolean unwrapSingle) {
        // Returns a new deserializer with the resolved handlers and leaves this one unchanged.
        return new ArrayQueueDeserializer(containerType, (ValueHandler<Object>) valueHandler, typedValueReader, instanceCreator, (ValueHandler<Object>) delegateHandler, nullHandler, unwrapSingle);
    }

    @Override
    public Object deserializeWithType(JsonParserHolder jsonParser, DecodingContext decodingContext, TypedValueReader reader) throws IOException {
        // Typed input is handed entirely to the reader, with no queue conversion.
        return reader.readAny(jsonParser, decodingContext);
    }

    // Collects into a list first, then copies into a queue sized to the result (at least 1)
    @Override
    public Collection<Object> deserialize(JsonParserHolder jsonParser, DecodingContext decodingContext, Collection<Object> collection) throws IOException {
        Collection<Object> deserialized = super.deserialize(jsonParser, decodingContext, (collection == null) ? new ArrayList<>() : collection);
        // ArrayBlockingQueue rejects capacity 0, hence capacity 1 for an empty result. Otherwise
        // the queue is filled exactly: 3 items give capacity 3, so further offers fail.
        return (deserialized.isEmpty()) ? new ArrayBlockingQueue<>(1, false) : new ArrayBlockingQueue<>(deserialized.size(), false, deserialized);
    }

}
