package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The locale formatter the screens inject ("localeUtil"): money, amounts and quantities in the
 * business's number format and currency, read from the preference store. It is its twin
 * {@link LocalizedMoneyFormatter} with the overloads and default-argument forms its callers use,
 * and it serves as a {@link t34} for the core helpers.
 */
public class LocaleUtil extends LocalizedMoneyFormatter implements t34 {

    public LocaleUtil(PreferenceStore localizerSettings) {
        super(localizerSettings);
    }

    // ---- amounts (the business's grouping and places) ----

    public final String formatAmount(double value) {
        return formatAmount(value, new NumberMode(true));
    }

    public final String formatAmount(double value, NumberFormatType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return formatAmount(value, new NumberMode(!type.trimZeros()));
    }

    /** An amount with the currency symbol before it when the style says so. */
    public final String formatAmount(double value, FormatStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        String amount = formatAmount(value, new NumberMode(style.showTrailingZeros()));
        return style.showCurrency() ? getCurrencySymbol() + amount : amount;
    }

    public static String formatAmount$default(LocaleUtil localeUtil, double value, NumberMode numberMode, int mask, Object unused) {
        if ((mask & 2) != 0 || numberMode == null) {
            numberMode = new NumberMode(true);
        }
        return localeUtil.formatAmount(value, numberMode);
    }

    /** A plain number (a modifier price, a charge rate): the business's grouping, trailing zeros dropped. */
    public final String formatNumber(double value) {
        return formatAmount(value, new NumberMode(false));
    }

    // ---- money ----

    public final String formatMoneyCompact(double value) {
        return formatMoneyCompact(value, new FormatStyle());
    }

    // ---- quantities and rates ----

    public final String formatQuantity(double qty) {
        return formatQuantity(qty, true);
    }

    public final String formatQuantity(double qty, NumberFormatType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return formatQuantity(qty, type.trimZeros());
    }

    public static String formatQuantity$default(LocaleUtil localeUtil, double qty, FormatStyle unusedStyle, int mask, Object unused) {
        return localeUtil.formatQuantity(qty);
    }

    /** A rate such as a charge percentage: up to three places, trailing zeros dropped. */
    public static String formatDecimalDefault(LocaleUtil localeUtil, double value, Object unusedStyle, int mask, Object unused) {
        return localeUtil.formatQuantity(value, true);
    }

    // ---- t34 ----

    @Override
    public String a(double value, uk4 options) {
        return formatMoney(value, new FormatStyle(options.a(), options.b()));
    }

    @Override
    public String b(double value) {
        return formatMoney(value);
    }

    @Override
    public String c(double value, jm5 options) {
        return formatQuantity(value, options.a());
    }

    @Override
    public String e(double value) {
        return formatNumber(value);
    }

    @Override
    public Locale g(String languageCode) {
        return toLocale(languageCode);
    }

    @Override
    public Resources h(Context context, Locale locale) {
        return localizedResources(context, locale);
    }

    @Override
    public int i() {
        return getDecimalPlaces();
    }

    @Override
    public String q(double value, boolean trimZeros) {
        return formatQuantity(value, trimZeros);
    }
}
