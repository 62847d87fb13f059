package com.synevik.library;

/**
 * The salescounter module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class dr5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.counter_ic_a;
    public static final int d = com.elnevia.cjbem.pos.R.drawable.counter_ic_d;
    public static final int e = com.elnevia.cjbem.pos.R.drawable.counter_ic_e;

    private dr5() {
    }
}
