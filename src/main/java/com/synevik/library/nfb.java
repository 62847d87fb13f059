package com.synevik.library;

/**
 * ML Kit's model request (maxResults, modelType) under its obfuscated name, encoded by
 * ModelRequestEncoder.
 */
public final class nfb {
}
