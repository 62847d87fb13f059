package com.synevik.library;

/**
 * The configuration a TypeResolver resolves types under.
 */
public interface ConfigHolder {
}
