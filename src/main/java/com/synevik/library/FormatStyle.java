package com.synevik.library;

/**
 * Money-format options of {@link LocaleUtil} / {@link LocalizedMoneyFormatter}: whether the
 * currency symbol is put before the amount and whether the trailing zeros of the fraction are
 * kept (setShowSign in the callers). Both are on by default.
 */
public class FormatStyle {

    public static final Companion Companion = new Companion();

    /** The default options, as a builder (FormatStyle.DEFAULT.build()). */
    public static final Builder DEFAULT = new Builder();

    private boolean showCurrency;
    private boolean showTrailingZeros;

    private boolean showCode = true;

    public FormatStyle() {
        this(true, true);
    }

    public FormatStyle(boolean showCurrency) {
        this(showCurrency, true);
    }

    public FormatStyle(boolean showCurrency, boolean showTrailingZeros) {
        this.showCurrency = showCurrency;
        this.showTrailingZeros = showTrailingZeros;
    }

    /** The Kotlin default-argument constructor: bit 1 leaves out showCurrency, bit 2 showTrailingZeros. */
    public FormatStyle(boolean showCurrency, boolean showTrailingZeros, int mask, Object unused) {
        this((mask & 1) != 0 || showCurrency, (mask & 2) != 0 || showTrailingZeros);
    }

    public boolean showCurrency() {
        return showCurrency;
    }

    public boolean showTrailingZeros() {
        return showTrailingZeros;
    }

    public void setShowCurrency(boolean showCurrency) {
        this.showCurrency = showCurrency;
    }

    public void setShowTrailingZeros(boolean showTrailingZeros) {
        this.showTrailingZeros = showTrailingZeros;
    }

    /** The same as {@link #setShowCurrency(boolean)} (the name the receipt builders call). */
    public void setShowSymbol(boolean showSymbol) {
        setShowCurrency(showSymbol);
    }

    /**
     * Whether the currency code is wanted (the receipt builders turn it off); recorded only, as
     * these formatters mark the currency by its symbol alone.
     */
    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    public boolean showCode() {
        return showCode;
    }

    /** The same as {@link #setShowTrailingZeros(boolean)} (the name the receipt builders call). */
    public void setShowSign(boolean showTrailingZeros) {
        setShowTrailingZeros(showTrailingZeros);
    }

    public static final class Companion {

        private Companion() {
        }

        public FormatStyle getDefault() {
            return new FormatStyle();
        }

        public FormatStyle defaultStyle() {
            return getDefault();
        }
    }

    public static final class Builder {

        private Builder() {
        }

        public FormatStyle build() {
            return new FormatStyle();
        }
    }
}
