package com.synevik.library;

/**
 * The Android client details that a {@link co0} client record carries; its callers set and read
 * it as a whole and use no member of it.
 */
public abstract class mb {
}
