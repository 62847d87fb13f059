/*
 * Abstract JSON node for numbers: getType always reports NUMBER, subclasses supply the sign, the
 * decimal flag and the int and long values, and isInfinite is false unless a subclass overrides
 * it.
 */
package com.synevik.library;

import com.fasterxml.jackson.databind.node.JsonNodeType;

public abstract class JsonNumber extends BaseNode {
    @Override
    public final JsonNodeType getType() {
        return JsonNodeType.NUMBER;
    }

    abstract public boolean isNegative();

    abstract public boolean isDecimal();

    abstract public int getIntValue();

    public boolean isInfinite() {
        return false;
    }

    abstract public long getLongValue();

}
