package com.synevik.library;

/**
 * Describes a RankedItem.
 */
public interface ItemDescriptor {
}
