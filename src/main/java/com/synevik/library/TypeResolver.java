package com.synevik.library;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Both hooks default to null, so subclasses override only the resolution they need.
 */
public abstract class TypeResolver
{
    /**
     * Default implementation returns {@code null}.
     */
    public JavaType resolveType(ConfigHolder config, JavaType type) {
        return null;
    }

    /**
     * Default implementation returns {@code null}.
     */
    public JavaType resolveDeclaredType(ConfigHolder config, TypeContext type) {
        return null;
    }
}
