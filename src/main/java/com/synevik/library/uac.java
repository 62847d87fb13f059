package com.synevik.library;

import java.util.Objects;

/**
 * protobuf's Internal under the measurement internals' obfuscated name: e = checkNotNull (package-
 * private in protobuf-javalite, so the same null check through java.util.Objects).
 */
public final class uac {
    private uac() {
    }

    public static <T> T e(T value) {
        return Objects.requireNonNull(value);
    }
}
