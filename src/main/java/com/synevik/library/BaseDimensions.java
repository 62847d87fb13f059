package com.synevik.library;

/**
 * Base of the dimension holders (Dimensions, MarginBounds).
 */
public class BaseDimensions {
}
