package com.synevik.library;

import java.util.List;

/**
 * Stateless singleton; use instance, since the constructor is private.
 */
public final class EmptyListProvider3 implements IntFlagSource {
    public static final EmptyListProvider3 instance = new EmptyListProvider3();

    private EmptyListProvider3() {
    }

    @Override
    public final Object getValue() {
        // touches the holder so its static state is initialized first
        List flagList = FlagListHolder.list;
        return FlagValueReader.read();
    }
}
