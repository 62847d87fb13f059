package com.synevik.library;

import android.net.Uri;

/**
 * Declares the measurement flags of one namespace ({@link FlagUris}) by name and default.
 */
public final class FlagFactory {
    private final Uri namespace;

    public FlagFactory(Uri namespace) {
        this.namespace = namespace;
    }

    /** The same factory, with the declared defaults as the fallback values. */
    public FlagFactory withDefaults() {
        return this;
    }

    /** Short name of {@link #withDefaults()}. */
    public FlagFactory prepare() {
        return withDefaults();
    }

    public BooleanFlag createFlag(String name, boolean defaultValue) {
        return new BooleanFlag(namespace, name, defaultValue);
    }

    /** Short name of {@link #createFlag(String, boolean)}. */
    public BooleanFlag createBooleanFlag(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }
}
