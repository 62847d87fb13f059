/*
 * A CreationExtras whose entries can be changed. The constructor copies the initial extras'
 * entries into this object's map, and get and set then read and write that map directly.
 */
package com.synevik.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getMap().putAll(initialExtras.getMap());
    }

    // Default-argument constructor: bit 0 of the mask selects the empty extras.
    public MutableCreationExtras(CreationExtras initialExtras, int mask, DefaultConstructorMarker marker) {
        // With mask 1, initialExtras is ignored even when it is non-null.
        this((mask & 1) != 0 ? CreationExtras.Empty.INSTANCE : initialExtras);
    }

    public MutableCreationExtras() {
        // Passes mask 1, so the no-argument form starts from the entries of Empty.INSTANCE.
        this(null, 1, null);
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The cast is unchecked, and a key that is absent yields null.
        return (T) getMap().get(key);
    }

    public final <T> void set(CreationExtras.Key<T> key, T t) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, t);
    }
}
