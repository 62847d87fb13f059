package com.synevik.library;

/**
 * The frame-count metrics put on a screen trace ({@link FrameMetricsRecorder}); each prints as its
 * metric name.
 */
public enum FrameCounter {
    FRAMES_TOTAL("_fr_tot"),
    FRAMES_SLOW("_fr_slo"),
    FRAMES_FROZEN("_fr_fzn");

    private final String metricName;

    FrameCounter(String metricName) {
        this.metricName = metricName;
    }

    @Override
    public String toString() {
        return metricName;
    }
}
