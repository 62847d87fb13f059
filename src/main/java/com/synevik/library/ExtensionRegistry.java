/*
 * Maps a containing message type and field number to a generated extension for lookup by number.
 * One shared instance is loaded lazily through GeneratedRegistryLoader, while EMPTY_REGISTRY wraps
 * an immutable empty map whose lookups always return null.
 */
package com.synevik.library;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {

    public static volatile ExtensionRegistry instance;

    public final Map extensionsByKey;

    public static final ExtensionRegistry EMPTY_REGISTRY = new ExtensionRegistry(true);

    public ExtensionRegistry() {
        extensionsByKey = new HashMap();
    }

    // Lazily loads the shared registry using double-checked locking.
    public static ExtensionRegistry getInstance() {
        ExtensionRegistry result = instance;
        if (result != null) {
            return result;
        }
        synchronized (ExtensionRegistry.class) {
            // Rechecking under the lock stops a thread that waited while another published the
            // instance from loading a second one.
            result = instance;
            if (result != null) {
                return result;
            }
            result = GeneratedRegistryLoader.load(ExtensionRegistry.class);
            instance = result;
            return result;
        }
    }

    public ExtensionRegistry(boolean empty) {
        extensionsByKey = Collections.emptyMap();
    }

    public final GeneratedExtension findExtensionByNumber(LiteMessage containingType, int fieldNumber) {
        return (GeneratedExtension) extensionsByKey.get(new ExtensionKey(containingType, fieldNumber));
    }
}
