package com.synevik.library;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

/**
 * Looks up value serializers and type serializers for a given JavaType.
 */
public abstract class SerializerResolver {
    /**
     * Finds the serializer to use for the given type.
     */
    public abstract JsonSerializer<Object> findSerializer(SerializerProvider ctxt, JavaType type)
            throws JsonMappingException;

    /**
     * Finds the type serializer to use for the given base type.
     */
    public abstract TypeSerializer findTypeSerializer(SerializationConfig config, JavaType baseType)
            throws JsonMappingException;

    /**
     * Still abstract, so every subclass must implement it, because modifySerializerFor delegates
     * here.
     */
    @Deprecated
    public abstract JsonSerializer<Object> modifySerializer(SerializationConfig ctxt,
            JavaType valueType, JsonSerializer<Object> serializer) throws JsonMappingException;

    /**
     * Delegates to the config-based variant, using the provider's configuration.
     */
    public JsonSerializer<Object> modifySerializerFor(SerializerProvider ctxt,
            JavaType valueType, JsonSerializer<Object> serializer) throws JsonMappingException {
        // ctxt must be non-null, because its configuration is read before delegating.
        return modifySerializer(ctxt.getConfig(), valueType, serializer);
    }
}
