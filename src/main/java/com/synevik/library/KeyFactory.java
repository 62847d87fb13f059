package com.synevik.library;

public interface KeyFactory {
    /**
     * Builds a BaseContainer key from an adapter with any type arguments.
     */
    BaseContainer createKey(BaseAdapter<?, ?> adapter);
}
