package com.synevik.library;

/**
 * ML Kit's language detection log event (language, duration, error code), encoded by LogEventEncoder.
 */
public final class LanguageDetectionEvent {
}
