package com.synevik.library;

import java.util.regex.Matcher;

/**
 * Guava's JdkMatcher under the name RegexSplittingIterator uses: a SeparatorMatcher over a
 * java.util.regex Matcher, which the iterator drives with find(start), start() and end().
 */
public final class RegexMatcher extends SeparatorMatcher {
    public final Matcher matcher;

    public RegexMatcher(Matcher matcher) {
        if (matcher == null) {
            throw new NullPointerException("matcher");
        }
        this.matcher = matcher;
    }
}
