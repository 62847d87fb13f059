/*
 * Shared single FlagProvider instance; the private constructor prevents creating others.
 */
package com.synevik.library;

public final class DefaultFlagProvider implements FlagProvider {

    public static final DefaultFlagProvider INSTANCE = new DefaultFlagProvider();

    private DefaultFlagProvider() {
    }
}
