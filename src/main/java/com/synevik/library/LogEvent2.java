/*
 * Abstract event record whose extra values are kept as a string map, with typed getters that parse
 * them back. The Builder writes ints, longs and strings into the map returned by getMutableExtras.
 * builder starts from an empty HashMap. toBuilder copies every field plus a new copy of the
 * extras, so edits made through the builder do not touch this event's map.
 */
package com.synevik.library;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class LogEvent2 {
    public abstract Map<String, String> getExtras();

    public abstract Integer getLevel();

    public abstract xw1 getPayload();

    public abstract long getUptimeMillis();

    public final int getInt(String str) {
        String str2 = getExtras().get(str);
        // A missing key reads as 0. A present value that is not numeric throws
        // NumberFormatException from Integer.valueOf.
        if (str2 == null) {
            return 0;
        }
        return Integer.valueOf(str2).intValue();
    }

    public final long getLong(String str) {
        String str2 = getExtras().get(str);
        if (str2 == null) {
            return 0L;
        }
        return Long.valueOf(str2).longValue();
    }

    public final Map<String, String> getUnmodifiableExtras() {
        // Returns a read-only view of the live map, so later changes to the underlying map show
        // through it.
        return Collections.unmodifiableMap(getExtras());
    }

    public abstract String getTransportName();

    public abstract long getEventMillis();

    public abstract static class Builder {
        public abstract LogEvent2 build();

        public abstract Map<String, String> getMutableExtras();

        public abstract Builder setExtras(Map<String, String> map);

        public abstract Builder setLevel(Integer num);

        public abstract Builder setPayload(xw1 payload);

        public abstract Builder setUptimeMillis(long j);

        public abstract Builder setTransportName(String str);

        public abstract Builder setEventMillis(long j);

        public final Builder putInt(String str, int i) {
            // Stores values as decimal text. For example, putLong with -5 stores "-5", which
            // getLong reads back as -5.
            getMutableExtras().put(str, String.valueOf(i));
            return this;
        }

        public final Builder putLong(String str, long j) {
            getMutableExtras().put(str, String.valueOf(j));
            return this;
        }

        public final Builder putString(String str, String str2) {
            getMutableExtras().put(str, str2);
            return this;
        }
    }

    public final String getString(String str) {
        String str2 = getExtras().get(str);
        // A missing key reads as an empty string, unlike getInt and getLong, which give 0.
        return str2 == null ? "" : str2;
    }

    public static Builder builder() {
        return new xp.b().setExtras(new HashMap());
    }

    public Builder toBuilder() {
        return new xp.b().setTransportName(getTransportName()).setLevel(getLevel()).setPayload(getPayload()).setUptimeMillis(getUptimeMillis()).setEventMillis(getEventMillis()).setExtras(new HashMap(getExtras()));
    }
}
