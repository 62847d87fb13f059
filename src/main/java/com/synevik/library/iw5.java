package com.synevik.library;

/**
 * The expense module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class iw5 {
    public static final int c = com.elnevia.cjbem.pos.R.string.expense_cancel;
    public static final int g = com.elnevia.cjbem.pos.R.string.expense_clear;
    public static final int T = com.elnevia.cjbem.pos.R.string.expense_type_expense;
    public static final int U = com.elnevia.cjbem.pos.R.string.expense_type_income;
    public static final int V = com.elnevia.cjbem.pos.R.string.expense_enter_amount;
    public static final int W = com.elnevia.cjbem.pos.R.string.expense_invalid_expression;
    public static final int X = com.elnevia.cjbem.pos.R.string.expense_choose_date;
    public static final int Y = com.elnevia.cjbem.pos.R.string.expense_save;
    public static final int Z = com.elnevia.cjbem.pos.R.string.expense_date_locked;

    private iw5() {
    }
}
