/*
 * Turns numbers into display strings using a number format read from PreferenceStore, adds a few
 * locale helpers, and answers the t34 interface by forwarding to these methods. getNumberFormat
 * parses the stored format, such as "#,###,##0.00", into a FormatPattern of DecimalFormat patterns
 * and caches it by format string. The amount and money methods therefore look up the current
 * format on every call but build its patterns only once. Amounts and money use symbols from
 * DecimalSymbolsProvider, while quantities always use US symbols and fixed patterns.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LocalizedMoneyFormatter implements t34 {
    public final PreferenceStore localizerSettings;
    /**
     * Keyed by the raw format string. Entries are added and never removed, so every distinct
     * format seen is kept for the life of the formatter.
     */
    public final Map<String, FormatPattern> formatCache;

    public LocalizedMoneyFormatter(PreferenceStore localizerSettings) {
        Intrinsics.checkNotNullParameter(localizerSettings, "localizerSettings");
        this.localizerSettings = localizerSettings;
        this.formatCache = new LinkedHashMap<>();
    }

    public static String formatAmount$default(LocalizedMoneyFormatter formatter, double value, NumberMode numberMode, int mask, Object unused) {
        // Bit 2 marks the option argument as omitted, and whatever was passed in its place is
        // replaced by NumberMode(true). The last argument is ignored.
        if ((mask & 2) != 0) {
            numberMode = new NumberMode(true);
        }
        return formatter.formatAmount(value, numberMode);
    }

    /** formatAmount with its default number mode, under the name the invoice renderer calls. */
    public static String formatAmount(LocalizedMoneyFormatter formatter, double value, NumberMode numberMode, int mask, Object unused) {
        return formatAmount$default(formatter, value, numberMode, mask, unused);
    }

    public static String formatAmountCompact$default(LocalizedMoneyFormatter formatter, double value, NumberMode numberMode, int mask, Object unused) {
        if ((mask & 2) != 0) {
            numberMode = new NumberMode(true);
        }
        return formatter.formatAmountCompact(value, numberMode);
    }

    public static String formatMoney$default(LocalizedMoneyFormatter formatter, double value, FormatStyle formatStyle, int mask, Object unused) {
        // Same mask rule as formatAmount$default; both money variants share this one default
        // style.
        if ((mask & 2) != 0) {
            formatStyle = new FormatStyle(true, false, 2, null);
        }
        return formatter.formatMoney(value, formatStyle);
    }

    public static String formatMoneyCompact$default(LocalizedMoneyFormatter formatter, double value, FormatStyle formatStyle, int mask, Object unused) {
        if ((mask & 2) != 0) {
            formatStyle = new FormatStyle(true, false, 2, null);
        }
        return formatter.formatMoneyCompact(value, formatStyle);
    }

    public final String formatDecimal(double qty) {
        // Always three fraction digits, no grouping and US symbols, whatever the stored format:
        // 2.5 gives "2.500".
        String format = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(qty);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"0.000\", D\u2026s(Locale.US)).format(qty)");
        return format;
    }

    public final String formatAmount(double value, NumberMode numberMode) {
        Intrinsics.checkNotNullParameter(numberMode, "options");
        FormatPattern defaultNumberFormat = getDefaultNumberFormat();
        // showTrailingZeros picks the zeros pattern over the hashes pattern of the cached
        // FormatPattern. The symbols come from DecimalSymbolsProvider, not from Locale.US.
        if (numberMode.showTrailingZeros()) {
            String format = new DecimalFormat(defaultNumberFormat.getAmountZeros(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
            Intrinsics.checkNotNullExpressionValue(format, "{\n            DecimalFor\u2026).format(value)\n        }");
            return format;
        }
        String format2 = new DecimalFormat(defaultNumberFormat.getAmountHashes(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
        Intrinsics.checkNotNullExpressionValue(format2, "{\n            DecimalFor\u2026).format(value)\n        }");
        return format2;
    }

    public final String formatAmountCompact(double value, NumberMode numberMode) {
        Intrinsics.checkNotNullParameter(numberMode, "options");
        FormatPattern defaultNumberFormat = getDefaultNumberFormat();
        if (numberMode.showTrailingZeros()) {
            String format = new DecimalFormat(defaultNumberFormat.getCompactAmountZeros(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
            Intrinsics.checkNotNullExpressionValue(format, "{\n            DecimalFor\u2026).format(value)\n        }");
            return format;
        }
        String format2 = new DecimalFormat(defaultNumberFormat.getCompactAmountHashes(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
        Intrinsics.checkNotNullExpressionValue(format2, "{\n            DecimalFor\u2026).format(value)\n        }");
        return format2;
    }

    public final String formatInteger(int value) {
        FormatPattern defaultNumberFormat = getDefaultNumberFormat();
        // An int goes through the same pattern as formatAmount with trailing zeros, so it is shown
        // the way such an amount would be.
        String format = new DecimalFormat(defaultNumberFormat.getAmountZeros(), DecimalSymbolsProvider.INSTANCE.symbols()).format(Integer.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\n         \u2026)\n        ).format(value)");
        return format;
    }

    public final String formatMoney(double value, FormatStyle formatStyle) {
        String str;
        Intrinsics.checkNotNullParameter(formatStyle, "options");
        FormatPattern defaultNumberFormat = getDefaultNumberFormat();
        if (formatStyle.showTrailingZeros()) {
            str = new DecimalFormat(defaultNumberFormat.getMoneyZeros(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
        } else {
            str = new DecimalFormat(defaultNumberFormat.getMoneyHashes(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
        }
        // The symbol is prepended with no separator: a symbol S and "12.50" give "S12.50".
        if (formatStyle.showCurrency()) {
            str = getCurrencySymbol() + str;
        }
        Intrinsics.checkNotNullExpressionValue(str, "formattedMoney");
        return str;
    }

    /** Money with the default style: currency symbol and trailing zeros shown. */
    public final String formatMoney(double value) {
        return formatMoney(value, new FormatStyle());
    }

    public final String formatMoneyCompact(double value, FormatStyle formatStyle) {
        String str;
        Intrinsics.checkNotNullParameter(formatStyle, "options");
        FormatPattern defaultNumberFormat = getDefaultNumberFormat();
        if (formatStyle.showTrailingZeros()) {
            str = new DecimalFormat(defaultNumberFormat.getCompactMoneyZeros(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
        } else {
            str = new DecimalFormat(defaultNumberFormat.getCompactMoneyHashes(), DecimalSymbolsProvider.INSTANCE.symbols()).format(value);
        }
        if (formatStyle.showCurrency()) {
            str = getCurrencySymbol() + str;
        }
        Intrinsics.checkNotNullExpressionValue(str, "formattedMoney");
        return str;
    }

    /** formatQuantity with its default: trailing zeros dropped, as the receipts show quantities. */
    public static String formatQuantity$default(LocalizedMoneyFormatter formatter, double qty, Boolean trimZeros, int mask, Object unused) {
        // Trimming is on unless the mask bit is clear and false is passed, so a null trimZeros
        // also trims.
        boolean trim = (mask & 2) != 0 || trimZeros == null || trimZeros;
        return formatter.formatQuantity(qty, trim);
    }

    public final String formatQuantity(double qty, boolean trimZeros) {
        if (trimZeros) {
            // Up to three fraction digits, dropped when zero: 2.5 gives "2.5", 2.0 gives "2", and
            // 1.23456 rounds to "1.235".
            String format = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US)).format(qty);
            Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"0.###\", D\u2026s(Locale.US)).format(qty)");
            return format;
        }
        return formatDecimal(qty);
    }

    public final String formatQuantityInt(int qty) {
        String format = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US)).format(Integer.valueOf(qty));
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\n         \u2026US)\n        ).format(qty)");
        return format;
    }

    public final String getCurrencySymbol() {
        // Fetched from the settings on each call rather than stored here.
        return this.localizerSettings.getCurrencySymbol();
    }

    public final FormatPattern getDefaultNumberFormat() {
        // The format is fetched from the settings each time and then resolved through the cache in
        // getNumberFormat.
        return getNumberFormat(this.localizerSettings.getFormat());
    }

    public final Resources localizedResources(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null locale yields null rather than the context's own resources.
        if (locale == null) {
            return null;
        }
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
        // Works on a copy so the context's own configuration is left unchanged; the returned
        // Resources come from a new configuration context.
        Configuration configuration2 = new Configuration(configuration);
        configuration2.setLocale(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration2);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "context.createConfigurationContext(conf)");
        return createConfigurationContext.getResources();
    }

    public final Locale toLocale(String str) {
        // Null or blank yields null. Otherwise the whole string becomes the language, so no
        // country or variant is parsed out of it.
        if (str == null || StringComparisonKt.isBlank(str)) {
            return null;
        }
        return new Locale(str);
    }

    public final int getDecimalPlaces() {
        // Counts the characters after the last '.', so "#,###,##0.000" gives 3. With no '.', the
        // whole format is counted: "##,##,##0" gives 9, which falls back to 2 like any length
        // other than 2 or 3.
        int length = ((String) CollectionUtils.last(StringUtilsKt.split(this.localizerSettings.getFormat(), new String[]{"."}, false, 0, 6, (Object) null))).length();
        return (length == 2 || length == 3) ? length : 2;
    }

    public final FormatPattern getNumberFormat(String format) {
        String integerPart;
        int decimals;
        Intrinsics.checkNotNullParameter(format, "format");
        // A cache hit returns the stored pattern without parsing again.
        if (this.formatCache.containsKey(format)) {
            FormatPattern cachedPattern = this.formatCache.get(format);
            Intrinsics.checkNotNull(cachedPattern);
            return cachedPattern;
        }
        // "#,###,##0.00" splits into the integer part "#,###,##0" and 2 decimals; with several
        // dots only the first and last pieces are used.
        if (StringUtilsKt.contains(format, '.', false, 2, (Object) null)) {
            integerPart = (String) CollectionUtils.first(StringUtilsKt.split(format, new String[]{"."}, false, 0, 6, (Object) null));
            decimals = ((String) CollectionUtils.last(StringUtilsKt.split(format, new String[]{"."}, false, 0, 6, (Object) null))).length();
        } else {
            integerPart = format;
            decimals = 0;
        }
        // Only the two supported grouping styles are accepted
        if (!Intrinsics.areEqual(integerPart, "##,##,##0") && !Intrinsics.areEqual(integerPart, "#,###,##0")) {
            // Any other integer part, for example the "0" of "0.00", is replaced by "##,##,##0"
            // while its decimal count is kept.
            integerPart = "##,##,##0";
        }
        String zeroPattern;
        String hashPattern;
        String decimalZeros;
        String decimalHashes;
        // Builds grouped and plain patterns side by side. With 2 decimals and "#,###,##0", the
        // zero forms are "#,###,##0.00" and "0.00" and the hash forms are "#,###,##0.##" and
        // "0.##". With 0 decimals, none of them has a '.'.
        if (decimals > 0) {
            zeroPattern = integerPart + ".";
            hashPattern = integerPart + ".";
            decimalZeros = "0.";
            decimalHashes = "0.";
        } else {
            zeroPattern = integerPart;
            hashPattern = zeroPattern;
            decimalHashes = "0";
            decimalZeros = "0";
        }
        for (int i = 0; i < decimals; i++) {
            zeroPattern = zeroPattern + "0";
            hashPattern = hashPattern + "#";
            decimalZeros = decimalZeros + "0";
            decimalHashes = decimalHashes + "#";
        }
        Map<String, FormatPattern> map = this.formatCache;
        FormatPattern formatPattern = new FormatPattern();
        formatPattern.setKey(format);
        formatPattern.setDecimals(decimals);
        formatPattern.setZeroPattern(zeroPattern);
        formatPattern.setHashPattern(hashPattern);
        // The money fields repeat the grouped patterns, and the plain and decimal fields both take
        // the ungrouped ones.
        formatPattern.setMoneyZeros(zeroPattern);
        formatPattern.setMoneyHashes(hashPattern);
        formatPattern.setPlainZeros(decimalZeros);
        formatPattern.setPlainHashes(decimalHashes);
        formatPattern.setDecimalZeros(decimalZeros);
        formatPattern.setDecimalHashes(decimalHashes);
        map.put(format, formatPattern);
        // Re-reads the entry just stored, so the returned object is the cached one.
        FormatPattern storedPattern = this.formatCache.get(format);
        Intrinsics.checkNotNull(storedPattern);
        return storedPattern;
    }
    // t34, the formatter interface the models and helpers take: answered by the methods above.

    @Override
    public String a(double value, uk4 options) {
        // options.a() and options.b() become the first and second FormatStyle arguments.
        return formatMoney(value, new FormatStyle(options.a(), options.b()));
    }

    /**
     * b uses the one-argument formatMoney, while e below passes FormatStyle(false, false) instead.
     */
    @Override
    public String b(double value) {
        return formatMoney(value);
    }

    @Override
    public String c(double value, jm5 options) {
        // The jm5 option's a() decides trimming, just as the boolean does in q below.
        return formatQuantity(value, options.a());
    }

    @Override
    public String e(double value) {
        return formatMoney(value, new FormatStyle(false, false));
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
