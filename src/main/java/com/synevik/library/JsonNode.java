package com.synevik.library;

/**
 * A JSON tree node an ObjectSerializer gives.
 */
public interface JsonNode {
}
