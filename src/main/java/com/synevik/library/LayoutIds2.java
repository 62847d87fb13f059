package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class LayoutIds2 {
    public static final int activity_expense_income = com.elnevia.cjbem.pos.R.layout.activity_expense_income;
    public static final int expenseItem = com.elnevia.cjbem.pos.R.layout.expense_item;
    public static final int g = com.elnevia.cjbem.pos.R.layout.g;

    private LayoutIds2() {
    }
}
