/*
 * Finds separators for a splitting iterator with a regular-expression matcher: findSeparatorStart
 * searches from a position, and findSeparatorEnd reads the end of that same match.
 */
package com.synevik.library;

public final class RegexSplittingIterator extends SplittingIterator {

	public final SeparatorMatcher matcher;

	public RegexSplittingIterator(TextSplitter splitter, StrategyFactory strategy, CharSequence toSplit, SeparatorMatcher matcher) {
		super(strategy, toSplit);
		this.matcher = matcher;
	}

	@Override
	public final int findSeparatorStart(int start) {
		if (((RegexMatcher) matcher).matcher.find(start)) {
			return ((RegexMatcher) matcher).matcher.start();
		}
		return -1;
	}

	@Override
	public final int findSeparatorEnd(int start) {
		return ((RegexMatcher) matcher).matcher.end();
	}
}
