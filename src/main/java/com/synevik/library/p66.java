package com.synevik.library;

import kotlin.reflect.KCallable;

/**
 * What is left of a filler for kotlin.jvm.internal.Reflection under its obfuscated name: e stands
 * for property0, the reflected form of a property reference. PropertyReferenceBase is no
 * PropertyReference0, so it can't be handed to Reflection.property0; without kotlin-reflect the
 * reference stands for itself (as Kotlin's default reflection factory does).
 */
public final class p66 {
    private p66() {
    }

    public static KCallable e(fu3 property) {
        return property;
    }
}
