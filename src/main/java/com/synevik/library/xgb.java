package com.synevik.library;

/**
 * ML Kit's inference log event (common log event, options, image info) under its obfuscated name,
 * encoded by InferenceEventEncoder.
 */
public final class xgb {
}
