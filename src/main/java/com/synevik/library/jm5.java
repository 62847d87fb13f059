package com.synevik.library;

/**
 * Quantity-format options for {@link t34#c(double, jm5)} (NumberFormatType in the readable code):
 * whether trailing zeros are dropped. By default they are kept (three places, for quantities sold
 * in fractions).
 */
public final class jm5 {

    public static final Companion b = new Companion();

    private boolean trimZeros;

    public jm5() {
        this.trimZeros = false;
    }

    /** Whether trailing zeros are dropped. */
    public boolean a() {
        return trimZeros;
    }

    public void b(boolean trimZeros) {
        this.trimZeros = trimZeros;
    }

    public static final class Companion {

        private Companion() {
        }

        /** The default options. */
        public jm5 a() {
            return new jm5();
        }
    }
}
