/*
 * Lazily splits a CharSequence into String pieces around separators that subclasses locate.
 * computeNext resumes from nextStart, asks findSeparatorStart for the next separator and
 * findSeparatorEnd for where it ends, and returns the text in between. A nextStart of -1 marks
 * that the tail has been returned, after which endOfData is called. limit caps the number of
 * pieces, and the last piece takes the rest of the text.
 */
package com.synevik.library;

public abstract class SplittingIterator extends LazyIterator {
    public final CharSequence text;
    public final SplitStrategy strategy;
    public int limit;
    public int nextStart = 0;

    public SplittingIterator(StrategyFactory strategy, CharSequence input) {
        this.strategy = StrategyFactory.create(strategy);
        this.limit = Integer.MAX_VALUE;
        this.text = input;
    }

    public abstract int findSeparatorStart(int start);

    public abstract int findSeparatorEnd(int separatorPosition);

    @Override
    public final Object computeNext() {
        int start = this.nextStart;
        int end;
        while (true) {
            int current = this.nextStart;
            if (current == -1) {
                endOfData();
                return null;
            }
            // A result of -1 means no separator remains, so the piece runs to the end of the text.
            end = findSeparatorStart(current);
            int separatorEnd;
            if (end == -1) {
                end = this.text.length();
                this.nextStart = -1;
                separatorEnd = -1;
            } else {
                separatorEnd = findSeparatorEnd(end);
                this.nextStart = separatorEnd;
            }
            // A separator ending exactly at the piece start is an empty match: with start 3,
            // nextStart moves to 4 and the search repeats while start stays 3, or the search stops
            // once it passes the text end.
            if (separatorEnd != start) {
                break;
            }
            // Empty separator match: step one character further
            separatorEnd++;
            this.nextStart = separatorEnd;
            if (separatorEnd > this.text.length()) {
                this.nextStart = -1;
            }
        }
        // Boundary characters are read but not trimmed
        if (start < end) {
            this.text.charAt(start);
        }
        if (start < end) {
            this.text.charAt(end - 1);
        }
        // When limit reaches 1, the current piece widens to the end of the text and iteration
        // finishes after it; otherwise the remaining count drops by one.
        int limit = this.limit;
        if (limit == 1) {
            end = this.text.length();
            this.nextStart = -1;
            if (end > start) {
                this.text.charAt(end - 1);
            }
        } else {
            this.limit = limit - 1;
        }
        return this.text.subSequence(start, end).toString();
    }

}
