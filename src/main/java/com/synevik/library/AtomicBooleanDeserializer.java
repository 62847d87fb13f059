/*
 * Jackson deserializer that builds a new AtomicBoolean from a JSON value. The two boolean literals
 * are mapped directly, and every other token goes through the base class's boolean parsing.
 */
package com.synevik.library;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanDeserializer extends StdScalarDeserializer<AtomicBoolean> {
    public AtomicBooleanDeserializer() {
        super(AtomicBoolean.class);
    }

    @Override
    public LogicalType logicalType() {
        return LogicalType.Boolean;
    }

    @Override
    public Object getEmptyValue(DeserializationContext context) throws JsonMappingException {
        // Empty input gives a new false holder, so no two callers share one mutable instance.
        return new AtomicBoolean(false);
    }

    @Override
    public AtomicBoolean deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonToken token = parser.currentToken();
        // The two literal tokens skip the coercion path entirely.
        if (token == JsonToken.VALUE_TRUE) {
            return new AtomicBoolean(true);
        }
        if (token == JsonToken.VALUE_FALSE) {
            return new AtomicBoolean(false);
        }
        // StdDeserializer's _parseBoolean applies the context's coercion settings to strings,
        // numbers and null, and may return null.
        Boolean value = _parseBoolean(parser, context, AtomicBoolean.class);
        // A null result is passed on as null rather than becoming AtomicBoolean(false).
        if (value == null) {
            return null;
        }
        return new AtomicBoolean(value.booleanValue());
    }
}
