/*
 * Gathers string resource ids from the app's generated R.string class as public static int
 * constants that other classes in this package read; the private constructor keeps the class from
 * being built, so the fields are its only use.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StringIds {
    /**
     * Fields a, b, d, e, f, h and i all read expense_ entries: a is expense_save, b the
     * delete-category prefix, d the enter-category-name text, e the custom category, f the
     * category-name hint, h cancel and i delete.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.expense_save;
    public static final int addNewLabel = com.elnevia.cjbem.pos.R.string.add_new_label;
    /**
     * Field names mix camelCase and snake_case, and callers use each name as it stands, so
     * renaming a field breaks the code that reads it.
     */
    public static final int add_entries_hint = com.elnevia.cjbem.pos.R.string.add_entries_hint;
    public static final int b = com.elnevia.cjbem.pos.R.string.expense_delete_category_prefix;
    public static final int cancel = com.elnevia.cjbem.pos.R.string.cancel;
    public static final int continueAction = com.elnevia.cjbem.pos.R.string.continue_action;
    public static final int d = com.elnevia.cjbem.pos.R.string.expense_enter_category_name;
    public static final int dateUnavailable = com.elnevia.cjbem.pos.R.string.date_unavailable;
    public static final int deleteExpenseMessage = com.elnevia.cjbem.pos.R.string.delete_expense_message;
    public static final int deleteExpenseTitle = com.elnevia.cjbem.pos.R.string.delete_expense_title;
    public static final int e = com.elnevia.cjbem.pos.R.string.expense_custom_category;
    public static final int enter_search_text = com.elnevia.cjbem.pos.R.string.enter_search_text;
    public static final int f = com.elnevia.cjbem.pos.R.string.expense_category_name_hint;
    public static final int h = com.elnevia.cjbem.pos.R.string.expense_cancel;
    public static final int i = com.elnevia.cjbem.pos.R.string.expense_delete;
    public static final int invalidNumber = com.elnevia.cjbem.pos.R.string.invalid_number;
    /**
     * The fraction and whole-number stock limits read two separate entries, so each message can
     * differ.
     */
    public static final int maxFractionStockReached = com.elnevia.cjbem.pos.R.string.max_fraction_stock_reached;
    public static final int maxStockReached = com.elnevia.cjbem.pos.R.string.max_stock_reached;
    public static final int negativeAmountLabel = com.elnevia.cjbem.pos.R.string.negative_amount_label;
    public static final int no_customers_found = com.elnevia.cjbem.pos.R.string.no_customers_found;
    public static final int no_entries = com.elnevia.cjbem.pos.R.string.no_entries;
    /**
     * Reads the same out_of_stock entry as the outOfStock fields of StringRes3 and Strings, so all
     * three hold one id.
     */
    public static final int outOfStock = com.elnevia.cjbem.pos.R.string.out_of_stock;
    public static final int please_wait = com.elnevia.cjbem.pos.R.string.please_wait;
    public static final int positiveAmountLabel = com.elnevia.cjbem.pos.R.string.positive_amount_label;
    public static final int pre_day = com.elnevia.cjbem.pos.R.string.pre_day;
    public static final int search_customers_hint = com.elnevia.cjbem.pos.R.string.search_customers_hint;
    public static final int stockLeft = com.elnevia.cjbem.pos.R.string.stock_left;
    public static final int stockUnitsLeft = com.elnevia.cjbem.pos.R.string.stock_units_left;
    public static final int today = com.elnevia.cjbem.pos.R.string.today;
    /**
     * The title, content and setup action of the UPI dialog come from three separate entries.
     */
    public static final int upiDialogContent = com.elnevia.cjbem.pos.R.string.upi_dialog_content;
    public static final int upiDialogTitle = com.elnevia.cjbem.pos.R.string.upi_dialog_title;
    public static final int upiSetupAction = com.elnevia.cjbem.pos.R.string.upi_setup_action;

    private StringIds() {
    }
}
