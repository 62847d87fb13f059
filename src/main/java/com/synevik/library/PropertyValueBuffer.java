package com.synevik.library;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.impl.ObjectIdReader;
import com.fasterxml.jackson.databind.deser.impl.PropertyValue;

/**
 * Jackson's PropertyValueBuffer, with its buffered values open to PropertyBasedCreator, which
 * lives outside Jackson's package.
 */
public class PropertyValueBuffer extends com.fasterxml.jackson.databind.deser.impl.PropertyValueBuffer {

    public PropertyValueBuffer(JsonParser p, DeserializationContext ctxt, int paramCount, ObjectIdReader oir) {
        super(p, ctxt, paramCount, oir);
    }

    @Override
    public PropertyValue buffered() {
        return super.buffered();
    }
}
