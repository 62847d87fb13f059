package com.synevik.library;

import kotlin.reflect.KProperty0;

/**
 * kotlin.reflect.KProperty0 (a property without receiver arguments) under its obfuscated name;
 * a is its Getter. Reading through invoke() is reading get(), as in Kotlin.
 */
public interface fu3 extends KProperty0 {

    /** KProperty0.Getter */
    interface a extends KProperty0.Getter {
    }

    @Override
    a getGetter();

    /** The property's current value (getValue of a delegate read): the same as get(). */
    Object getValue();

    @Override
    default Object invoke() {
        return get();
    }

    /** Not a delegated property: no delegate, as for a plain property reference. */
    @Override
    default Object getDelegate() {
        return null;
    }
}
