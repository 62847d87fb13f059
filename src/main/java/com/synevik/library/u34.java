package com.synevik.library;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.eldevio.pos.common.helper.LocalSave;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's locale formatter (t34; LocaleUtil / LocalizedMoneyFormatter in the readable code).
 * The business's number system (a DecimalFormat pattern such as "##,##,##0.00") and its currency
 * symbol come from LocalSave; quantities use up to three decimal places.
 */
public final class u34 implements t34 {

    private final Context context;

    public u34(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public String a(double value, uk4 options) {
        Intrinsics.checkNotNullParameter(options, "options");
        String pattern = LocalSave.getNumberSystem(context);
        if (!options.b()) {
            pattern = withoutTrailingZeros(pattern);
        }
        String formatted = new DecimalFormat(pattern, symbols()).format(value);
        if (options.a()) {
            formatted = LocalSave.getcurrency(context) + formatted;
        }
        return formatted;
    }

    /** {@link #a(double, uk4)} with the options under the core helpers' name. */
    public String a(double value, tk4 options) {
        Intrinsics.checkNotNullParameter(options, "options");
        return a(value, options.e());
    }

    @Override
    public String b(double value) {
        return a(value, new uk4());
    }

    @Override
    public String c(double value, jm5 options) {
        Intrinsics.checkNotNullParameter(options, "options");
        return q(value, options.a());
    }

    /** {@link #c(double, jm5)} with the options under the core helpers' name. */
    public String c(double value, im5 options) {
        Intrinsics.checkNotNullParameter(options, "options");
        return c(value, options.a());
    }

    /** The same as {@link #e(double)} (the name the core helpers call). */
    public String d(double value) {
        return e(value);
    }

    @Override
    public String e(double value) {
        return a(value, new uk4(false, false));
    }

    /** The same as {@link #i()} (the name the core helpers call). */
    public int f() {
        return i();
    }

    @Override
    public Locale g(String languageCode) {
        if (languageCode == null || TextUtils.isEmpty(languageCode.trim())) {
            return null;
        }
        return new Locale(languageCode);
    }

    @Override
    public Resources h(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (locale == null) {
            return null;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources();
    }

    @Override
    public int i() {
        String pattern = LocalSave.getNumberSystem(context);
        int dot = pattern.lastIndexOf('.');
        int places = dot < 0 ? 0 : pattern.length() - dot - 1;
        return (places == 2 || places == 3) ? places : 2;
    }

    /** The same as {@link #q(double, boolean)} (the name the core models call). */
    public String j(double value, boolean trimZeros) {
        return q(value, trimZeros);
    }

    @Override
    public String q(double value, boolean trimZeros) {
        return new DecimalFormat(trimZeros ? "0.###" : "0.000", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    private static DecimalFormatSymbols symbols() {
        return new DecimalFormatSymbols(Locale.US);
    }

    /** "#,##0.00" becomes "#,##0.##": the fraction keeps its places but drops trailing zeros. */
    private static String withoutTrailingZeros(String pattern) {
        int dot = pattern.lastIndexOf('.');
        if (dot < 0) {
            return pattern;
        }
        return pattern.substring(0, dot + 1) + pattern.substring(dot + 1).replace('0', '#');
    }
}
