package com.synevik.library;

/**
 * Guava's CommonMatcher under the name RegexSplittingIterator uses: a matcher of separators over one
 * text; RegexMatcher is the java.util.regex one.
 */
public abstract class SeparatorMatcher {
}
