/*
 * Holds a positive long limit that callers read through a Snapshot and can double. A snapshot
 * captures the counter at one moment. Its grow succeeds only while the counter still equals that
 * captured value, so several threads growing from the same snapshot double the limit only once,
 * and a stale snapshot changes nothing.
 */
package com.synevik.library;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/** A thread-safe, exponentially expanding upper bound. */
public final class GrowableLimit {
    public static final Logger logger = Logger.getLogger(GrowableLimit.class.getName());

    public final AtomicLong counter = new AtomicLong();
    public final String name;// For logging only

    public GrowableLimit(String name, long value) {
        ae5.e(value > 0, "value must be positive");
        this.name = name;
        counter.set(value);
    }

    public Snapshot snapshot() {
        return new Snapshot(counter.get());
    }

    public final class Snapshot {
        public final long value;

        public Snapshot(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }

        /** Grow the limit by a large amount. */
        public void grow() {
            long delta = value;
            // With value 8 the limit becomes 16; if the sum overflows to a negative number, max
            // keeps the old value, so the limit stays the same.
            long newValue = Math.max(value + delta, value);// Handle integer overflow;
            if (counter.compareAndSet(value, newValue)) {
                logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{name, newValue});
            }
        }
    }
}
