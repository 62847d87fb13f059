package com.synevik.library;

/**
 * The business module's colours under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class cp5 {
    public static final int a = com.elnevia.cjbem.pos.R.color.business_accent;
    public static final int b = com.elnevia.cjbem.pos.R.color.confetti_blue;
    public static final int c = com.elnevia.cjbem.pos.R.color.confetti_green;
    public static final int d = com.elnevia.cjbem.pos.R.color.confetti_orange;
    public static final int e = com.elnevia.cjbem.pos.R.color.confetti_pink;
    public static final int f = com.elnevia.cjbem.pos.R.color.business_hint_grey;
    public static final int i = com.elnevia.cjbem.pos.R.color.trial_dialog_accent;
    public static final int j = com.elnevia.cjbem.pos.R.color.edit_dialog_accent;

    private cp5() {
    }
}
