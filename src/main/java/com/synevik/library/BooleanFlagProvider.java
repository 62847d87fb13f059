package com.synevik.library;

/**
 * A measurement feature switch read from one boolean flag.
 */
public interface BooleanFlagProvider {
    boolean isEnabled();
}
