package com.synevik.library;

/**
 * The app's locale formatter ("localeUtil": money, amounts and quantities in the business's
 * number format; its in-tree twin is LocalizedMoneyFormatter). u34 is its implementation. Only
 * the members its callers use belong here; BusinessChargeSetting only passes it on.
 */
public interface t34 {

    /** A number such as a tax or discount rate in the business's number format (formatQuantity); trimZeros drops trailing zeros. */
    String q(double value, boolean trimZeros);
}
