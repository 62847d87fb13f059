package com.synevik.library;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (obfuscated name; Remote
 * Config is not served here): gives the in-app defaults. A system property "pos.rc.KEY" overrides
 * a key, so a run can set one.
 */
public class sc2 {

    private static final sc2 INSTANCE = new sc2();

    private final Map<String, Object> defaults = new HashMap<>();

    private sc2() {
        // minutes; the defaults the app works with when no remote value is fetched
        defaults.put("table_order_scan_interval", 5L);
        defaults.put("customers_full_sync_interval", 1440L);
    }

    /** getInstance() */
    public static sc2 m() {
        return INSTANCE;
    }

    public static sc2 getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        String set = System.getProperty("pos.rc." + key);
        if (set != null) return Long.parseLong(set.trim());
        Object v = defaults.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    /** getLong() */
    public long o(String key) {
        return getLong(key);
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.putAll(values);
    }
}
