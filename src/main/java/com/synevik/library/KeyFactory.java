package com.synevik.library;

public interface KeyFactory {
    /**
     * Builds a BaseContainer key from an adapter with any type arguments.
     */
    BaseContainer createKey(BaseAdapter<?, ?> adapter);

    /** Koin's index key of a definition, as the help SDK's modules take it; hands on to KeyBuilder. */
    static String indexKey(kotlin.reflect.KClass<?> type, Qualifier qualifier, Qualifier scopeQualifier) {
        return KeyBuilder.build(type, qualifier, scopeQualifier);
    }
}
