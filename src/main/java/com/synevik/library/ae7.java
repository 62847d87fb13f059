package com.synevik.library;

/** kotlin.text.StringsKt under this obfuscated name: f = trim (of a String, whitespace at both ends). */
public final class ae7 {
    private ae7() {
    }

    public static String f(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text).toString();
    }
}
