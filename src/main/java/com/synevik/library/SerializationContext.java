package com.synevik.library;

/**
 * Context an ObjectSerializer serializes in.
 */
public interface SerializationContext {
}
