package com.synevik.library;

/**
 * The type of SettingsConfig's message field config_, under its obfuscated name. The code gives
 * none of its fields; it only asks for its default instance (D = getDefaultInstance).
 */
public final class u9b {
    private static final u9b DEFAULT_INSTANCE = new u9b();

    private u9b() {
    }

    public static u9b D() {
        return DEFAULT_INSTANCE;
    }
}
