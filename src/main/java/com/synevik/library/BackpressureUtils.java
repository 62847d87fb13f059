package com.synevik.library;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureUtils {

    /**
     * Utility to add n to the requested field, capping at Long.MAX_VALUE.
     *
     * @param requested the holder of the requested amounts
     * @param n         the amount to add
     * @return the previous value
     */
    public static long getAndAddCapped(AtomicLong requested, long n) {
        for (; ; ) {
            final long currentRequested = requested.get();
            if (currentRequested == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long updatedRequested = addCapped(currentRequested, n);
            if (requested.compareAndSet(currentRequested, updatedRequested)) {
                return currentRequested;
            }
        }
    }

    /**
     * Utility to add n to the requested field, capping at Long.MAX_VALUE;
     * a field holding Long.MIN_VALUE or Long.MAX_VALUE is left unchanged.
     *
     * @param requested the holder of the requested amounts
     * @param n         the amount to add
     * @return the previous value
     */
    public static long getAndAddCappedBounded(AtomicLong requested, long n) {
        for (; ; ) {
            final long currentRequested = requested.get();
            if (currentRequested == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (currentRequested == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long updatedRequested = addCapped(currentRequested, n);
            if (requested.compareAndSet(currentRequested, updatedRequested)) {
                return currentRequested;
            }
        }
    }

    /**
     * Utility to subtract N from the requested amount if that is not Long.MAX_VALUE.
     *
     * @param requested the holder of the requested amount
     * @param n         the amount to subtract
     * @return the new requested
     */
    public static long subtractProduced(AtomicLong requested, long n) {
        for (; ; ) {
            long currentRequested = requested.get();
            if (currentRequested == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long diff = currentRequested - n;
            if (diff < 0) {
                ErrorHandler.onError(new IllegalStateException("More produced than requested: " + (diff)));
                diff = 0;
            }
            if (requested.compareAndSet(currentRequested, diff)) {
                return diff;
            }
        }
    }

    /**
     * Addition which returns Long.MAX_VALUE if the result is negative.
     *
     * @param a the left operand
     * @param b the right operand
     * @return the result, capped Long.MAX_VALUE
     */
    public static long addCapped(long a, long b) {
        long res = a + b;
        if (res < 0) {
            return Long.MAX_VALUE;
        }
        return res;
    }

    /**
     * Private constructor since utility class should not be directly
     * instantiatable.
     */
    private BackpressureUtils() {
        throw new IllegalStateException("No instances!");
    }
}
