package com.synevik.library;

/**
 * Base of the builders; IndexedBuilder extends it.
 */
public interface BaseBuilder {
}
