package com.synevik.library;

import java.util.regex.Pattern;

/** kotlin.text.Regex under the name the SDK's Java code uses: matches is a whole-input match. */
public final class RegexPattern {

    private final Pattern pattern;

    public RegexPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    /** Whether some part of the input matches. */
    public boolean containsMatchIn(CharSequence input) {
        return pattern.matcher(input).find();
    }

    /** The first match at or after startIndex (bit 2 of mask: from 0); null when there is none. */
    public static RegexMatch find(RegexPattern regex, CharSequence input, int startIndex, int mask, Object marker) {
        java.util.regex.Matcher matcher = regex.pattern.matcher(input);
        return matcher.find((mask & 2) == 0 ? startIndex : 0) ? new RegexMatch(matcher.toMatchResult()) : null;
    }
}
