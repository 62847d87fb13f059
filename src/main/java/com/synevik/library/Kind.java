/*
 * Pairs each of three local definition kinds with Koin's constant of the same name, fixed at
 * construction and returned unchanged by toKoin.
 */
package com.synevik.library;

/** org.koin.core.definition.Kind as the help SDK's modules name it. */
public enum Kind {
    Singleton(org.koin.core.definition.Kind.Singleton),
    Factory(org.koin.core.definition.Kind.Factory),
    Scoped(org.koin.core.definition.Kind.Scoped);

    private final org.koin.core.definition.Kind kind;

    Kind(org.koin.core.definition.Kind kind) {
        this.kind = kind;
    }

    public org.koin.core.definition.Kind toKoin() {
        return kind;
    }
}
