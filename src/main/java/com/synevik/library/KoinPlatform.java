package com.synevik.library;

/** The root scope's qualifier under a second name the help SDK's modules use; hands on to ScopeRegistry. */
public final class KoinPlatform {
    public static final Companion INSTANCE = new Companion();

    private KoinPlatform() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Qualifier getRootQualifier() {
            return ScopeRegistry.companion.getRootQualifier();
        }
    }
}
