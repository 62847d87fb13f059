package com.synevik.library;

import kotlin.Unit;

/**
 * kotlin.Unit under its obfuscated name: {@link #a} is Unit.INSTANCE, what compiled Kotlin
 * lambdas return. (kotlin.Unit is final, so this holder can't be it as a type.)
 */
public final class l28 {
    public static final Unit a = Unit.INSTANCE;

    private l28() {
    }
}
