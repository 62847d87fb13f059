package com.synevik.library;

/**
 * The money-format options under the name the core helpers use ({@link uk4} in the other
 * helpers): whether the currency symbol is shown and whether trailing zeros are kept, both on by
 * default. {@link u34#a(double, tk4)} takes them.
 */
public final class tk4 {

    public static final Companion c = new Companion();

    private final uk4 options;

    public tk4() {
        this.options = new uk4();
    }

    public tk4(boolean showCurrency, boolean showTrailingZeros) {
        this.options = new uk4(showCurrency, showTrailingZeros);
    }

    public void c(boolean showCurrency) {
        options.c(showCurrency);
    }

    public void d(boolean showTrailingZeros) {
        options.d(showTrailingZeros);
    }

    /** The same options as a {@link uk4}. */
    public uk4 e() {
        return options;
    }

    public static final class Companion {

        private Companion() {
        }

        /** The default options. */
        public tk4 a() {
            return new tk4();
        }
    }
}
