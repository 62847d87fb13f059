package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class AccentColorRes {
    public static final int accent = com.elnevia.cjbem.pos.R.color.accent;
    public static final int d = com.elnevia.cjbem.pos.R.color.d;
    public static final int f = com.elnevia.cjbem.pos.R.color.f;
    public static final int negativeAmount = com.elnevia.cjbem.pos.R.color.negative_amount;
    public static final int negative_amount = com.elnevia.cjbem.pos.R.color.negative_amount;
    public static final int positiveAmount = com.elnevia.cjbem.pos.R.color.positive_amount;

    private AccentColorRes() {
    }
}
