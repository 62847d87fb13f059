package com.synevik.library;

/**
 * What a ValueNode merges from (the second argument of ValueNode.merge).
 */
public interface MergeSource {
}
