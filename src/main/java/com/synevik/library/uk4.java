package com.synevik.library;

/**
 * Money-format options for {@link t34#a(double, uk4)} (FormatStyle in the readable code): whether
 * the currency symbol is put before the amount and whether the trailing zeros of the fraction are
 * kept. Both are on by default.
 */
public final class uk4 {

    public static final Companion c = new Companion();

    private boolean showCurrency;
    private boolean showTrailingZeros;

    public uk4() {
        this(true, true);
    }

    public uk4(boolean showCurrency, boolean showTrailingZeros) {
        this.showCurrency = showCurrency;
        this.showTrailingZeros = showTrailingZeros;
    }

    /** Whether the currency symbol is shown. */
    public boolean a() {
        return showCurrency;
    }

    /** Whether trailing zeros are kept. */
    public boolean b() {
        return showTrailingZeros;
    }

    public void c(boolean showCurrency) {
        this.showCurrency = showCurrency;
    }

    public void d(boolean showTrailingZeros) {
        this.showTrailingZeros = showTrailingZeros;
    }

    public static final class Companion {

        private Companion() {
        }

        /** The default options (defaultStyle). */
        public uk4 b() {
            return new uk4();
        }
    }
}
