package com.synevik.library;

import org.koin.core.qualifier.QualifierKt;

/** Koin's named("...") (org.koin.core.qualifier.QualifierKt.named) under the name the help SDK's modules use. */
public final class QualifierFactory {
    private QualifierFactory() {
    }

    public static Qualifier named(String name) {
        return new Qualifier(QualifierKt.named(name));
    }
}
