package com.synevik.library;

/**
 * Guava's Splitter.Strategy under the name RegexSplittingIterator uses: how a splitter finds its
 * separators; a regex strategy makes a RegexSplittingIterator for each text it splits.
 */
public interface TextSplitter {
}
