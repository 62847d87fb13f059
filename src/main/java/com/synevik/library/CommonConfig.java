package com.synevik.library;

/**
 * Numeric and boolean settings read from the system properties, with defaults and bounds.
 */
public final class CommonConfig {

    private CommonConfig() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String value = PlatformConfig.getString(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static int getInt(String key, int defaultValue, int min, int max) {
        return (int) getLong(key, defaultValue, min, max);
    }

    /** The value must parse and lie in [min, max], or this throws IllegalStateException. */
    public static long getLong(String key, long defaultValue, long min, long max) {
        String value = PlatformConfig.getString(key);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + key + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /** Bit 4 of mask stands for min = 1, bit 8 for max = Integer.MAX_VALUE (Kotlin default arguments). */
    public static int getIntWithDefaults(String key, int defaultValue, int min, int max, int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return getInt(key, defaultValue, min, max);
    }

    /** Bit 4 of mask stands for min = 1, bit 8 for max = Long.MAX_VALUE (Kotlin default arguments). */
    public static long getLongWithDefaults(String key, long defaultValue, long min, long max, int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        return getLong(key, defaultValue, min, max);
    }
}
