package com.synevik.library;

/**
 * The expense module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class lu5 {
    public static final int c = com.elnevia.cjbem.pos.R.layout.dialog_expense_transaction_fragment_c;
    public static final int d = com.elnevia.cjbem.pos.R.layout.dialog_expense_transaction_fragment_d;
    public static final int f = com.elnevia.cjbem.pos.R.layout.fragment_expense_transaction;

    private lu5() {
    }
}
