package com.synevik.library;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

import java.io.IOException;

/**
 * Specialized {@link PropertyBase} implementation used for properties
 * that have their value injected on deserialization, using injectable value
 * (instead of reading value from JSON).
 */
public class InjectableBeanProperty extends BeanProperty.Std {
    public final Object injectableValueId;

    public InjectableBeanProperty(PropertyName name,
                                  JavaType type, AnnotatedMember contextAnnotations,
                                  Object valueId) {
        // No value deserializer is passed, because this property's value never comes from JSON.
        super(name, type, null, contextAnnotations, PropertyMetadata.STD_OPTIONAL);
        injectableValueId = valueId;
    }

    /**
     * Method used for deserializing POJO property using injected value,
     * instead of deserializing JSON value.
     */
    public Object deserialize(DeserializationContext ctxt, Object instance) throws JsonMappingException {
        // The value is looked up by injectableValueId; the target instance is passed along to the
        // context.
        return ctxt.findInjectableValue(injectableValueId, this, instance);
    }

    /**
     * Method used for deserializing POJO property using injected value,
     * instead of deserializing JSON value; as well as setting it on
     * specified instance.
     */
    public void deserializeAndSet(DeserializationContext ctxt, Object instance) throws IOException {
        // The injected value is set on the instance through the member accessor.
        _member.setValue(instance, deserialize(ctxt, instance));
    }
}
