package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ReplacementStrings {
    public static final int falseLabelRes = com.elnevia.cjbem.pos.R.string.false_label_res;
    public static final int trueLabelRes = com.elnevia.cjbem.pos.R.string.true_label_res;

    private ReplacementStrings() {
    }
}
