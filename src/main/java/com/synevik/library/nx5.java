package com.synevik.library;

/**
 * The salescounter module's styles under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class nx5 {
    public static final int a = com.elnevia.cjbem.pos.R.style.CounterStyle_a;

    private nx5() {
    }
}
