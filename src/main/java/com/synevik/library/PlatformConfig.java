package com.synevik.library;

/**
 * Settings read from the system properties, and the processor count.
 */
public final class PlatformConfig {

    private PlatformConfig() {
    }

    /** The number of processors, the default of the pool sizes. */
    public static int readDefaultInt() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getString(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }
}
