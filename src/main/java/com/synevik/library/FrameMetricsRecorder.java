package com.synevik.library;

import com.google.firebase.perf.metrics.Trace;

/** Adds collected frame counts to traces. */
public class FrameMetricsRecorder {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();

    /**
     * Puts the non-zero frame counts of the given {@link SparseIntArrayStats.Totals} on
     * the given trace and logs them.
     *
     * @param trace the given trace
     * @param totals the totals to record
     * @return given {@link Trace}
     */
    public static Trace recordFrameMetrics(Trace trace, SparseIntArrayStats.Totals totals) {
        if (totals.getTotal() > 0) {
            trace.putMetric(FrameCounter.FRAMES_TOTAL.toString(), totals.getTotal());
        }
        if (totals.getOver16() > 0) {
            trace.putMetric(FrameCounter.FRAMES_SLOW.toString(), totals.getOver16());
        }
        if (totals.getOver700() > 0) {
            trace.putMetric(FrameCounter.FRAMES_FROZEN.toString(), totals.getOver700());
        }
        LOGGER.debug("Screen trace: " + trace.e()
                + "" + totals.getTotal()
                + "" + totals.getOver16()
                + "" + totals.getOver700());
        return trace;
    }


}
