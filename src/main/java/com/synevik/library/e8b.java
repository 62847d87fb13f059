package com.synevik.library;

/**
 * The type of SettingsConfig's message field options_, under its obfuscated name. The code gives
 * none of its fields; it only asks for its default instance (C = getDefaultInstance).
 */
public final class e8b {
    private static final e8b DEFAULT_INSTANCE = new e8b();

    private e8b() {
    }

    public static e8b C() {
        return DEFAULT_INSTANCE;
    }
}
