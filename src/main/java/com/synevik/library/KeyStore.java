package com.synevik.library;

/**
 * A small key-value store of settings (BusinessContext, Preferences, IpLocationService read and
 * write through it); {@link PreferenceStore} keeps it in SharedPreferences. DefaultImpls holds the
 * default-argument forms Kotlin callers compile to (a null default value).
 */
public interface KeyStore {

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** getString with the default value left out (bit 2 of mask): null. */
        public static String getString$default(KeyStore store, String key, String defaultValue, int mask,
                                               Object marker) {
            return store.getString(key, (mask & 2) != 0 ? null : defaultValue);
        }

        /** getBoolean with the default value left out (bit 2 of mask): false. */
        public static boolean getBoolean$default(KeyStore store, String key, boolean defaultValue, int mask,
                                                 Object marker) {
            return store.getBoolean(key, (mask & 2) == 0 && defaultValue);
        }
    }
}
