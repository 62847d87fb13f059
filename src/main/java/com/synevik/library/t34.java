package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's locale formatter ("localeUtil": money, amounts and quantities in the business's
 * number format; its in-tree twin is LocalizedMoneyFormatter). u34 is its implementation. Only
 * the members its callers use belong here; BusinessChargeSetting only passes it on.
 */
public interface t34 {

    /** Money in the business's number format, with the currency symbol and trailing zeros as the options say (formatMoney). */
    String a(double value, uk4 options);

    /** Money with the default options: currency symbol and trailing zeros shown. */
    String b(double value);

    /** A quantity; the options say whether trailing zeros are dropped (formatQuantity). */
    String c(double value, jm5 options);

    /** A plain number (a percentage, a whole count) in the business's number format, trailing zeros dropped. */
    String e(double value);

    /** A language code as a Locale; null for a blank code (toLocale). */
    Locale g(String languageCode);

    /** The context's resources in the given locale; null for a null locale (localizedResources). */
    Resources h(Context context, Locale locale);

    /** The number of decimal places of the business's number format: 2 or 3 (getDecimalPlaces). */
    int i();

    /** A number such as a tax or discount rate in the business's number format (formatQuantity); trimZeros drops trailing zeros. */
    String q(double value, boolean trimZeros);
}
