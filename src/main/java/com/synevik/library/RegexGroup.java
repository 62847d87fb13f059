package com.synevik.library;

/** One group of a RegexMatch: the text it matched. */
public final class RegexGroup {
    private final String value;

    public RegexGroup(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
