package com.synevik.library;

/**
 * Provides the value a deserializer gives for a null; named by UsesSerializer and EnumDeserializer.
 */
public interface NullValueProvider {
}
