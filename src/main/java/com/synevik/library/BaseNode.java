package com.synevik.library;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.fasterxml.jackson.databind.node.ValueNode;

/**
 * A JSON value node; hands on to Jackson's ValueNode, with the node type and token given by getType() and getValueType().
 */
public abstract class BaseNode extends ValueNode {

    protected BaseNode() {
    }

    public abstract JsonNodeType getType();

    public abstract JsonToken getValueType();

    @Override
    public final JsonNodeType getNodeType() {
        return getType();
    }

    @Override
    public final JsonToken asToken() {
        return getValueType();
    }
}
