package com.synevik.library;

/** org.koin.core.registry.ScopeRegistry's companion as the help SDK's modules use it: the root scope's qualifier. */
public final class ScopeRegistry {
    public static final Companion companion = new Companion();

    private ScopeRegistry() {
    }

    public static final class Companion {
        private final Qualifier rootQualifier =
                new Qualifier(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier());

        private Companion() {
        }

        public Qualifier getRootQualifier() {
            return rootQualifier;
        }
    }
}
