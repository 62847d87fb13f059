package com.synevik.library;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a ViewModel factory, read by key (the shape of androidx lifecycle's CreationExtras, which lifecycle 2.3.1 lacks).
 */
public abstract class CreationExtras {

    private final Map<Key<?>, Object> map = new LinkedHashMap<>();

    /** The values by key; MutableCreationExtras fills it. */
    public final Map<Key<?>, Object> getMap() {
        return map;
    }

    public abstract <T> T get(Key<T> key);

    /** A key of an extra value. */
    public interface Key<T> {
    }

    /** No extras at all. */
    public static final class Empty extends CreationExtras {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public <T> T get(Key<T> key) {
            return null;
        }
    }
}
