package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ColorRes2 {
    public static final int amount_negative = com.elnevia.cjbem.pos.R.color.amount_negative;
    public static final int amount_positive = com.elnevia.cjbem.pos.R.color.amount_positive;

    private ColorRes2() {
    }
}
