/*
 * Comparable value interface reporting value and key kinds, an order and state flags, and able to
 * merge or combine values.
 */
package com.synevik.library;

public interface ValueNode
        extends Comparable {

    ValueKind getValueType();

    KeyKind getKeyType();

    MergeTarget merge(MergeTarget target, MergeSource source);

    boolean isResolved();

    boolean isEmpty();

    CombinedValue combine(CombinedValue first, CombinedValue second);

    int getOrder();
}
