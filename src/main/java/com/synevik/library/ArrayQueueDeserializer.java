/*
 * Jackson collection deserializer that turns a JSON array into an ArrayBlockingQueue. The
 * inherited CollectionDeserializer logic reads the elements into an ArrayList, or into a
 * collection the caller supplies. The result is then copied into a queue whose capacity equals the
 * element count. withResolved keeps this subclass when Jackson resolves the element and delegate
 * handlers, so the queue conversion survives contextual setup.
 */
package com.synevik.library;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.NullValueProvider;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.CollectionDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;

public class ArrayQueueDeserializer extends CollectionDeserializer {

    public ArrayQueueDeserializer(JavaType javaType, JsonDeserializer<Object> valueHandler, TypeDeserializer typedValueReader, ValueInstantiator instanceCreator) {
        super(javaType, valueHandler, typedValueReader, instanceCreator);
    }

    public ArrayQueueDeserializer(JavaType javaType, JsonDeserializer<Object> valueHandler, TypeDeserializer typedValueReader, ValueInstantiator instanceCreator, JsonDeserializer<Object> delegateHandler, NullValueProvider nullHandler, Boolean unwrapSingle) {
        super(javaType, valueHandler, typedValueReader, instanceCreator, delegateHandler, nullHandler, unwrapSingle);
    }

    @Override
    public Collection<Object> getEmptyValue(DeserializationContext decodingContext) throws JsonMappingException {
        // Returns null, so wherever Jackson asks this deserializer for an empty value it receives
        // null rather than an empty queue.
        return null;
    }

    @Override
    public ArrayQueueDeserializer withResolved(JsonDeserializer<?> delegateHandler, JsonDeserializer<?> valueHandler, TypeDeserializer typedValueReader, NullValueProvider nullHandler, Boolean unwrapSingle) {
        // Reuses the current container type and instantiator and swaps in only the resolved
        // handlers; building a plain CollectionDeserializer here would drop the queue conversion
        // done in deserialize.
        return new ArrayQueueDeserializer(_containerType, (JsonDeserializer<Object>) valueHandler, typedValueReader, _valueInstantiator, (JsonDeserializer<Object>) delegateHandler, nullHandler, unwrapSingle);
    }

    @Override
    public Object deserializeWithType(JsonParser jsonParser, DeserializationContext decodingContext, TypeDeserializer reader) throws IOException {
        // Polymorphic input is read in the array-wrapped form that the type deserializer expects.
        return reader.deserializeTypedFromArray(jsonParser, decodingContext);
    }

    // Collects into a list first, then copies into a queue sized to the result (at least 1)
    @Override
    public Collection<Object> deserialize(JsonParser jsonParser, DeserializationContext decodingContext, Collection<Object> collection) throws IOException {
        // A null target is replaced by a fresh ArrayList for the base class to fill; a
        // caller-supplied collection is filled too, but the method returns a new queue rather than
        // that collection.
        Collection<Object> deserialized = super.deserialize(jsonParser, decodingContext, (collection == null) ? new ArrayList<>() : collection);
        // ArrayBlockingQueue rejects a capacity of 0, which is why an empty array still gets
        // capacity 1; [a, b, c] yields a non-fair queue of capacity 3 that is already full, so
        // further offer calls fail until an element is removed.
        return (deserialized.isEmpty()) ? new ArrayBlockingQueue<>(1, false) : new ArrayBlockingQueue<>(deserialized.size(), false, deserialized);
    }

}
