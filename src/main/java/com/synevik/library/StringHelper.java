package com.synevik.library;

/**
 * Null-safe string checks used by the CSV escaping.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Whether the text holds none of the chars; a null or empty text holds none. */
    public static boolean containsNone(CharSequence text, char... chars) {
        return !containsAny(text, chars);
    }

    /** Whether the text holds at least one of the chars. */
    public static boolean containsAny(CharSequence text, char... chars) {
        if (text == null || chars == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            for (char c : chars) {
                if (c == ch) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Replaces every occurrence of search in text; a null or empty search leaves text as it is. */
    public static String replace(String text, String search, String replacement) {
        if (text == null || search == null || search.isEmpty() || replacement == null) {
            return text;
        }
        return text.replace(search, replacement);
    }
}
