package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ExpenseLayoutIds {
    public static final int activity_add_entry = com.elnevia.cjbem.pos.R.layout.activity_add_entry;

    private ExpenseLayoutIds() {
    }
}
