package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for com.google.firebase.perf.metrics.Trace (Performance Monitoring is not served here): metrics are kept in memory. */
public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public long getLongMetric(String metricName) {
        Long v = metrics.get(metricName);
        return v == null ? 0L : v;
    }

    public String getName() {
        return name;
    }

    /** getName() */
    public String e() {
        return getName();
    }
}
