package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class CustomerStrings {
    public static final int addAmountButton = com.elnevia.cjbem.pos.R.string.add_amount_button;
    public static final int closingLine = com.elnevia.cjbem.pos.R.string.closing_line;
    public static final int dueSuffix = com.elnevia.cjbem.pos.R.string.due_suffix;
    public static final int introLine = com.elnevia.cjbem.pos.R.string.intro_line;
    public static final int middleLine = com.elnevia.cjbem.pos.R.string.middle_line;
    public static final int newCustomerLabel = com.elnevia.cjbem.pos.R.string.new_customer_label;
    public static final int ordersSuffix = com.elnevia.cjbem.pos.R.string.orders_suffix;
    public static final int selectCustomerButton = com.elnevia.cjbem.pos.R.string.select_customer_button;
    public static final int viewProfileButton = com.elnevia.cjbem.pos.R.string.view_profile_button;

    private CustomerStrings() {
    }
}
