package com.synevik.library;

/**
 * The declared type a TypeResolver resolves.
 */
public interface TypeContext {
}
