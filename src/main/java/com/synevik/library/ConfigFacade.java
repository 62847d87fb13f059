/*
 * Static pass-through for configuration lookups: integer, long and boolean reads with defaults go
 * to CommonConfig, while string values and the default integer come from PlatformConfig. Nothing
 * is cached or changed here; each call forwards its arguments as given.
 */
package com.synevik.library;

public final class ConfigFacade {
    public static final int getDefaultInt() {
        return PlatformConfig.readDefaultInt();
    }

    public static final int getIntByKey(String key, int defaultValue, int min, int max) {
        return CommonConfig.getInt(key, defaultValue, min, max);
    }

    public static final long getLongByKey(String key, long defaultValue, long min, long max) {
        return CommonConfig.getLong(key, defaultValue, min, max);
    }

    public static final String getStringByKey(String key) {
        return PlatformConfig.getString(key);
    }

    public static final boolean getBooleanByKey(String key, boolean defaultValue) {
        return CommonConfig.getBoolean(key, defaultValue);
    }

    /**
     * Same as getIntByKey but also forwards a mask and a marker object to CommonConfig.
     */
    public static int getIntByKeyWithDefaults(String key, int defaultValue, int min, int max, int mask, Object marker) {
        return CommonConfig.getIntWithDefaults(key, defaultValue, min, max, mask, marker);
    }

    public static long getLongByKeyWithDefaults(String key, long defaultValue, long min, long max, int mask, Object marker) {
        return CommonConfig.getLongWithDefaults(key, defaultValue, min, max, mask, marker);
    }
}
