package com.synevik.library;

import java.util.regex.MatchResult;

/** The groups of a RegexMatch: get(0) is the whole match; a group that took no part is null. */
public final class RegexGroups {
    private final MatchResult match;

    public RegexGroups(MatchResult match) {
        this.match = match;
    }

    public int size() {
        return match.groupCount() + 1;
    }

    public RegexGroup get(int index) {
        if (index < 0 || index > match.groupCount() || match.group(index) == null) {
            return null;
        }
        return new RegexGroup(match.group(index));
    }
}
