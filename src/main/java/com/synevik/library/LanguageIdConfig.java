package com.synevik.library;

/**
 * ML Kit's language identification settings (the confidence thresholds), encoded by LanguageIdConfigEncoder.
 */
public final class LanguageIdConfig {
}
