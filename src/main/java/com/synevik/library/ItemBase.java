package com.synevik.library;

/**
 * An entry of a chart data set.
 */
public interface ItemBase {
}
