package com.google.protobuf;

/**
 * protobuf's Internal under its obfuscated name (the served Internal's helpers): j(bytes) =
 * toStringUtf8, g(bytes) = isValidUtf8.
 */
public final class w {

    private w() {
    }

    public static String j(byte[] bytes) {
        return Internal.toStringUtf8(bytes);
    }

    public static boolean g(byte[] bytes) {
        return Internal.isValidUtf8(bytes);
    }
}
