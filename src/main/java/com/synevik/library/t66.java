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

    /** containsMatchIn. */
    public boolean c(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    /** find(input, startIndex); bit 2 of mask leaves startIndex out (0). Null when nothing matches. */
    public static ra4 b(t66 regex, CharSequence input, int startIndex, int mask, Object marker) {
        kotlin.text.MatchResult match = regex.regex.find(input, (mask & 2) == 0 ? startIndex : 0);
        return match == null ? null : new ra4(match);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
