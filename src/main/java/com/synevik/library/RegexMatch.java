package com.synevik.library;

import java.util.regex.MatchResult;

/** A match of a RegexPattern (kotlin.text.MatchResult under this name): its groups. */
public final class RegexMatch {
    private final MatchResult match;

    public RegexMatch(MatchResult match) {
        this.match = match;
    }

    public RegexGroups getGroups() {
        return new RegexGroups(match);
    }

    public String getValue() {
        return match.group();
    }
}
