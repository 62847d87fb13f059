package com.synevik.library;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

/** kotlin.text.MatchGroupCollection under its obfuscated name: get(index) is the group, null when it took no part. */
public final class qa4 {
    private final MatchGroupCollection groups;

    public qa4(MatchGroupCollection groups) {
        this.groups = groups;
    }

    public pa4 get(int index) {
        if (index < 0 || index >= groups.size()) {
            return null;
        }
        MatchGroup group = groups.get(index);
        return group == null ? null : new pa4(group);
    }
}
