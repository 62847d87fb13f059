package com.synevik.library;

/**
 * What a BoundsProvider computes bounds from.
 */
public interface LayoutInfo {
}
