/*
 * Jackson value node for an absent value. It reports the MISSING node type, the NOT_AVAILABLE
 * token and empty text, yet writes a JSON null whenever it is serialized, with or without type
 * information. A shared instance is offered through getInstance(). Equality is by identity, with a
 * constant hash code.
 */
package com.synevik.library;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.fasterxml.jackson.databind.node.ValueNode;

import java.io.IOException;

public final class NullValue2 extends ValueNode
{
    /**
     * Shared immutable instance.
     */
    public static final NullValue2 instance = new NullValue2();

    /**
     * Accessor for shared immutable instance.
     */
    public static NullValue2 getInstance() {
        return instance;
    }

    @Override
    public final void serialize(JsonGenerator jgen, SerializerProvider provider)
            throws IOException, JsonProcessingException {
        // Writes a literal null, because the node has no content to emit and the output must still
        // be valid JSON.
        jgen.writeNull();
    }

    @Override
    public void serializeWithType(JsonGenerator gen,
            SerializerProvider serializers, TypeSerializer typeSer) throws IOException,
            JsonProcessingException {
        // typeSer is ignored, so no type wrapper or type id is written around the null.
        gen.writeNull();
    }

    @Override
    public boolean equals(Object o) {
        // Only true if identical; stateless, so singleton
        return (o == this);
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.NOT_AVAILABLE;
    }
    
    @Override
    public int hashCode() {
        // A constant hash stays consistent with identity equality, because equal references always
        // produce the same value.
        return JsonNodeType.MISSING.ordinal();
    }

    @Override
    public String asText() {
        // An empty string stands for the text of the absent value, and toString returns the same
        // empty string.
        return "";
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.MISSING;
    }
}
