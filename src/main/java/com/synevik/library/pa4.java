package com.synevik.library;

import kotlin.text.MatchGroup;

/** kotlin.text.MatchGroup under its obfuscated name: b = value. */
public final class pa4 {
    private final MatchGroup group;

    public pa4(MatchGroup group) {
        this.group = group;
    }

    public String b() {
        return group.getValue();
    }
}
