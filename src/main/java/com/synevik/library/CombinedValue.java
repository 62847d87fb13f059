package com.synevik.library;

/**
 * A value that two ValueNode values combine into (ValueNode.combine).
 */
public interface CombinedValue {
}
