/*
 * Extends StateSource with a single isReady query that returns a boolean.
 */
package com.synevik.library;

public interface ReadableState extends StateSource {
    boolean isReady();
}
