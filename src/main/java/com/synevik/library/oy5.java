package com.synevik.library;

/**
 * The localizer module's styleable attributes under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class oy5 {
    public static final int[] s0 = com.elnevia.cjbem.pos.R.styleable.ZTextView;
    public static final int t0 = com.elnevia.cjbem.pos.R.styleable.ZTextView_localizeText;

    private oy5() {
    }
}
