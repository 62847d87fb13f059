package com.synevik.library;

/** The root scope's qualifier under a third name the help SDK's modules use; hands on to ScopeRegistry. */
public final class RootQualifier {
    public static final Provider INSTANCE = new Provider();

    private RootQualifier() {
    }

    public static final class Provider {
        private Provider() {
        }

        public Qualifier rootQualifier() {
            return ScopeRegistry.companion.getRootQualifier();
        }
    }
}
