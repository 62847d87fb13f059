package com.synevik.library;

import java.util.List;

import kotlin.text.Regex;

/**
 * Kotlin's Regex under its obfuscated name, handing on to kotlin.text.Regex:
 * {@link #e} is replace and {@link #g} is split.
 */
public final class t66 {

    private final Regex regex;

    public t66(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Every match in the input replaced by the replacement. */
    public String e(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** The input split around the matches; limit 0 means no limit. */
    public List<String> g(CharSequence input, int limit) {
        return regex.split(input, limit);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
