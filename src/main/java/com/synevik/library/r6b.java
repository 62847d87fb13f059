package com.synevik.library;

/**
 * ML Kit's inference duration log event (logEventKey, eventCount, inferenceDurationStats) under its
 * obfuscated name, encoded by EventSchema.
 */
public final class r6b {
}
