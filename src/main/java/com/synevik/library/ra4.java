package com.synevik.library;

import java.util.List;

import kotlin.text.MatchResult;

/** kotlin.text.MatchResult under its obfuscated name: a = groupValues, b = groups. */
public final class ra4 {
    private final MatchResult match;

    public ra4(MatchResult match) {
        this.match = match;
    }

    public List<String> a() {
        return match.getGroupValues();
    }

    public qa4 b() {
        return new qa4(match.getGroups());
    }
}
