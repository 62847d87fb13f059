package com.synevik.library;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.io.Serializable;

/**
 * Bundles a property's Java type, name, accessor, type handler, value handler and provider.
 */
public class PropertySerializerBinding implements Serializable {
    public final ValueHandler<Object> valueSerializer;
    public final CreatorAlias name;
    public final JavaType type;
    public final ValueAccessor<?> accessor;
    public final CreatorProperty typeSerializer;
    public final ValueProvider provider;

    public PropertySerializerBinding(JavaType jType, CreatorAlias propName, ValueAccessor<?> acc,
                                        ValueHandler<?> ser, CreatorProperty ts, ValueProvider _prov) {
        type = jType;
        name = propName;
        accessor = acc;
        provider = _prov;
        // An unchecked cast lets deserialize return Object. No type check happens at runtime.
        valueSerializer = (ValueHandler<Object>) ser;
        typeSerializer = ts;
    }

    /**
     * Same as calling the constructor with the same arguments.
     */
    public static PropertySerializerBinding create(JavaType type, CreatorAlias propName, ValueAccessor<?> method,
                                                   ValueHandler<?> valueSer, CreatorProperty typeSer,
                                                   ValueProvider provider) {
        return new PropertySerializerBinding(type, propName, method, valueSer, typeSer, provider);
    }

    public ValueHandler<Object> getValueSerializer() {
        return this.valueSerializer;
    }

    public JavaType getType() {
        return this.type;
    }

    /**
     * Name matching is left entirely to the accessor.
     */
    public boolean matchesName(String name, JsonParserHolder jp) {
        return this.accessor.matchesName(name, jp);
    }

    public boolean isOptional() {
        return this.accessor.isOptional();
    }

    /**
     * Reads through valueSerializer only. typeSerializer and provider are not consulted here.
     */
    public Object deserialize(JsonParserHolder parser, DecodingContext ctxt) throws IOException {
        return this.valueSerializer.deserialize(parser, ctxt);
    }
}
