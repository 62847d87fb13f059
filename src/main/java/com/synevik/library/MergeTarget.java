package com.synevik.library;

/**
 * What a ValueNode merges into (ValueNode.merge gives it back with the source merged in).
 */
public interface MergeTarget {
}
