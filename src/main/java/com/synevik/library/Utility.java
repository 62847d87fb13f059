/*
 * Singleton FlagProvider that adds no members of its own.
 */
package com.synevik.library;

public final class Utility implements FlagProvider {
    public static final Utility INSTANCE = new Utility();

    private Utility() {
    }
}
