package com.synevik.library;

import android.net.Uri;

/**
 * A boolean {@link Flag} of a namespace. No flag service serves this app, so a flag reads as the
 * default it was declared with.
 */
public final class BooleanFlag extends Flag {
    private final Uri namespace;
    private final String name;
    private final boolean defaultValue;

    BooleanFlag(Uri namespace, String name, boolean defaultValue) {
        this.namespace = namespace;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object get() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return namespace + "/" + name + "=" + defaultValue;
    }
}
