package com.synevik.library;

/**
 * ML Kit's inference statistics event (log event key, event count, duration stats), encoded by InferenceStatsEncoder.
 */
public final class InferenceStatsEvent {
}
