package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class CustomerColors {
    public static final int dialogTitle = com.elnevia.cjbem.pos.R.color.dialog_title;

    private CustomerColors() {
    }
}
