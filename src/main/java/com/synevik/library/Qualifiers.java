package com.synevik.library;

/** Koin's named("...") under a second name the help SDK's definitions use; hands on to QualifierFactory. */
public final class Qualifiers {
    private Qualifiers() {
    }

    public static Qualifier named(String name) {
        return QualifierFactory.named(name);
    }
}
