package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class DialogColors {
    public static final int a = com.elnevia.cjbem.pos.R.color.a;
    public static final int title = com.elnevia.cjbem.pos.R.color.dialog_title;

    private DialogColors() {
    }
}
