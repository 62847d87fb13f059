package com.synevik.library;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * protobuf-lite's ExtensionRegistryLite under the measurement internals' obfuscated name; c is the
 * empty registry. Its constructors are package-private, so this holds the served empty one.
 */
public final class d6c {
    public static final d6c c = new d6c(ExtensionRegistryLite.getEmptyRegistry());

    public final ExtensionRegistryLite registry;

    private d6c(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
