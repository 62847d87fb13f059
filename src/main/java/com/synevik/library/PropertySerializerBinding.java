/*
 * Serializable holder bundling Jackson object-id pieces: the id's JavaType and PropertyName, an
 * ObjectIdGenerator, a JsonDeserializer for the id value, a SettableBeanProperty and an
 * ObjectIdResolver. The instance methods forward to the generator or the deserializer, and create
 * is a plain factory over the constructor.
 */
package com.synevik.library;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;

import java.io.IOException;
import java.io.Serializable;

public class PropertySerializerBinding implements Serializable {
    public final JsonDeserializer<Object> valueSerializer;
    public final PropertyName name;
    public final JavaType type;
    public final ObjectIdGenerator<?> accessor;
    public final SettableBeanProperty typeSerializer;
    public final ObjectIdResolver provider;

    public PropertySerializerBinding(JavaType jType, PropertyName propName, ObjectIdGenerator<?> acc,
                                        JsonDeserializer<?> ser, SettableBeanProperty ts, ObjectIdResolver _prov) {
        type = jType;
        name = propName;
        accessor = acc;
        provider = _prov;
        // The unchecked cast widens the deserializer to Object so deserialize can return its
        // result as Object; no type check happens here.
        valueSerializer = (JsonDeserializer<Object>) ser;
        typeSerializer = ts;
    }

    public static PropertySerializerBinding create(JavaType type, PropertyName propName, ObjectIdGenerator<?> method,
                                                   JsonDeserializer<?> valueSer, SettableBeanProperty typeSer,
                                                   ObjectIdResolver provider) {
        return new PropertySerializerBinding(type, propName, method, valueSer, typeSer, provider);
    }

    public JsonDeserializer<Object> getValueSerializer() {
        return this.valueSerializer;
    }

    public JavaType getType() {
        return this.type;
    }

    /**
     * Delegates to the generator, which decides whether a JSON property name refers to the id for
     * the given parser.
     */
    public boolean matchesName(String name, JsonParser jp) {
        return this.accessor.isValidReferencePropertyName(name, jp);
    }

    /**
     * Returns the generator's maySerializeAsObject answer unchanged.
     */
    public boolean isOptional() {
        return this.accessor.maySerializeAsObject();
    }

    public Object deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
        return this.valueSerializer.deserialize(parser, ctxt);
    }
}
