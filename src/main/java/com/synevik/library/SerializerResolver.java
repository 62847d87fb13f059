package com.synevik.library;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Looks up value serializers and type serializers for a given JavaType.
 */
public abstract class SerializerResolver {
    /**
     * Finds the serializer to use for the given type.
     */
    public abstract ValueSerializer<Object> findSerializer(SerializerProvider ctxt, JavaType type)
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
    public abstract ValueSerializer<Object> modifySerializer(SerializationConfig ctxt,
            JavaType valueType, ValueSerializer<Object> serializer) throws JsonMappingException;

    /**
     * Delegates to the config-based variant, using the provider's configuration.
     */
    public ValueSerializer<Object> modifySerializerFor(SerializerProvider ctxt,
            JavaType valueType, ValueSerializer<Object> serializer) throws JsonMappingException {
        // ctxt must be non-null, because its configuration is read before delegating.
        return modifySerializer(ctxt.getConfig(), valueType, serializer);
    }
}
