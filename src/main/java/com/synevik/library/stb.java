package com.synevik.library;

/**
 * ErrorInfoMessage under its obfuscated name, as its builder (MessageBuilder) calls it: C =
 * getDefaultInstance.
 */
public final class stb {
    private stb() {
    }

    public static ErrorInfoMessage C() {
        return ErrorInfoMessage.getDefaultInstance();
    }
}
