/*
 * Wraps a single boolean as a Jackson JSON tree node. It writes itself as a JSON boolean, reports
 * the BOOLEAN node type and the matching VALUE_TRUE or VALUE_FALSE token, and renders as the text
 * "true" or "false".
 */
package com.synevik.library;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.JsonNodeType;

public class BooleanNode extends BaseNode {

    /**
     * Shared instances returned by getTrue and getFalse; the public constructor still allows more
     * instances, which equals treats as equal when their values match.
     */
    public final static BooleanNode TRUE = new BooleanNode(true);
    public final static BooleanNode FALSE = new BooleanNode(false);

    public final boolean value;

    public BooleanNode(boolean value) {
        super();
        this.value = value;
    }

    public static BooleanNode getFalse() {
        return FALSE;
    }

    public static BooleanNode getTrue() {
        return TRUE;
    }

    @Override
    public final void serialize(JsonGenerator g, SerializerProvider provider)
            throws IOException {
        g.writeBoolean(value);
    }

    @Override
    public JsonNodeType getType() {
        return JsonNodeType.BOOLEAN;
    }

    @Override
    public JsonToken getValueType() {
        return value ? JsonToken.VALUE_TRUE : JsonToken.VALUE_FALSE;
    }

    @Override
    public String asText() {
        return value ? "true" : "false";
    }

    @Override
    public int hashCode() {
        // The fixed hashes 3 and 1 keep true and false apart and agree with equals, which compares
        // only the wrapped value.
        return value ? 3 : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o == null)
            return false;
        if (!(o instanceof BooleanNode))
            return false;
        return this.value == ((BooleanNode) o).value;
    }
}
