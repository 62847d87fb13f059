package com.synevik.library;

/**
 * The localizer module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class jw5 {
    public static final int a = com.elnevia.cjbem.pos.R.string.localize_none;

    private jw5() {
    }
}
