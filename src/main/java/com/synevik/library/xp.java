/*
 * Holds one log event as final fields and gives them back through the LogEvent2 getters. Instances
 * come only from the nested builder b: its setters fill nullable holders, and build() checks them
 * and calls the private constructor. The builder hands its extras map to the event without copying
 * it, so the builder and the event share one map.
 */
package com.synevik.library;

import java.util.Map;
import java.util.Objects;

/**
 * The value class behind {@link LogEvent2}, built by {@link xp.b}: transport name, payload, event
 * and uptime times and the extras must be set; the level may stay null.
 */
public final class xp extends LogEvent2 {
    private final String transportName;
    private final Integer level;
    private final xw1 payload;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Map<String, String> extras;

    /**
     * Stores each argument as given; build() is the only caller, so every field except level is
     * non-null here.
     */
    private xp(String transportName, Integer level, xw1 payload, long eventMillis, long uptimeMillis, Map<String, String> extras) {
        this.transportName = transportName;
        this.level = level;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.extras = extras;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public Integer getLevel() {
        return level;
    }

    @Override
    public xw1 getPayload() {
        return payload;
    }

    @Override
    public long getEventMillis() {
        return eventMillis;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Accepts any LogEvent2, not just xp, and compares through the getters; level goes through
     * Objects.equals because it alone may be null, and the payload compares by encoding and byte
     * contents.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogEvent2)) {
            return false;
        }
        LogEvent2 other = (LogEvent2) o;
        return transportName.equals(other.getTransportName()) && Objects.equals(level, other.getLevel())
                && payload.equals(other.getPayload()) && eventMillis == other.getEventMillis()
                && uptimeMillis == other.getUptimeMillis() && extras.equals(other.getExtras());
    }

    @Override
    public int hashCode() {
        return Objects.hash(transportName, level, payload, eventMillis, uptimeMillis, extras);
    }

    /**
     * The labels code, encodedPayload and autoMetadata match the names build() reports as missing,
     * not the field names.
     */
    @Override
    public String toString() {
        return "EventInternal{transportName=" + transportName + ", code=" + level + ", encodedPayload=" + payload
                + ", eventMillis=" + eventMillis + ", uptimeMillis=" + uptimeMillis + ", autoMetadata=" + extras + "}";
    }

    public static final class b extends LogEvent2.Builder {
        private String transportName;
        private Integer level;
        private xw1 payload;
        /**
         * Boxed Long so that null can mean never set; a primitive long would default to 0, and
         * build() could not tell a missing time from zero.
         */
        private Long eventMillis;
        private Long uptimeMillis;
        private Map<String, String> extras;

        @Override
        public LogEvent2 build() {
            // Gathers every missing name before throwing, so one call reports them all: with only
            // transportName and extras set, the message is "Missing required properties:
            // encodedPayload eventMillis uptimeMillis"; level is never checked.
            String missing = "";
            if (transportName == null) {
                missing += " transportName";
            }
            if (payload == null) {
                missing += " encodedPayload";
            }
            if (eventMillis == null) {
                missing += " eventMillis";
            }
            if (uptimeMillis == null) {
                missing += " uptimeMillis";
            }
            if (extras == null) {
                missing += " autoMetadata";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new xp(transportName, level, payload, eventMillis, uptimeMillis, extras);
        }

        /**
         * Returns the very map later passed to the event, so edits made after build() also show in
         * that event; calling it before setExtras throws.
         */
        @Override
        public Map<String, String> getMutableExtras() {
            if (extras == null) {
                throw new IllegalStateException("Property \"autoMetadata\" has not been set");
            }
            return extras;
        }

        @Override
        public LogEvent2.Builder setExtras(Map<String, String> map) {
            // Null is refused here at once, so build()'s check on extras fires only when setExtras
            // was never called; the same holds for setPayload and setTransportName.
            if (map == null) {
                throw new NullPointerException("Null autoMetadata");
            }
            this.extras = map;
            return this;
        }

        @Override
        public LogEvent2.Builder setLevel(Integer num) {
            this.level = num;
            return this;
        }

        @Override
        public LogEvent2.Builder setPayload(xw1 payload) {
            if (payload == null) {
                throw new NullPointerException("Null encodedPayload");
            }
            this.payload = payload;
            return this;
        }

        @Override
        public LogEvent2.Builder setUptimeMillis(long j) {
            this.uptimeMillis = j;
            return this;
        }

        @Override
        public LogEvent2.Builder setTransportName(String str) {
            if (str == null) {
                throw new NullPointerException("Null transportName");
            }
            this.transportName = str;
            return this;
        }

        @Override
        public LogEvent2.Builder setEventMillis(long j) {
            this.eventMillis = j;
            return this;
        }
    }
}
