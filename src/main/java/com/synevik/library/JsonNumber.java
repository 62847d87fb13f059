package com.synevik.library;

public abstract class JsonNumber extends BaseNode {
    @Override
    public final NodeValueType getType() {
        return NodeValueType.NUMBER;
    }

    abstract public boolean isNegative();

    abstract public boolean isDecimal();

    abstract public int getIntValue();

    public boolean isInfinite() {
        return false;
    }

    abstract public long getLongValue();

}
