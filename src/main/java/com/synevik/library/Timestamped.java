/*
 * Contract for objects that report a timestamp as a long.
 */
package com.synevik.library;

public interface Timestamped {
    long getTimestamp();
}
