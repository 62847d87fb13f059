package com.synevik.library;

/**
 * The quantity-format options under the name the core helpers use ({@link jm5} in the other
 * helpers): whether trailing zeros are dropped (kept by default). {@link u34#c(double, im5)}
 * takes them.
 */
public final class im5 {

    private final jm5 options = new jm5();

    public void b(boolean trimZeros) {
        options.b(trimZeros);
    }

    /** The same options as a {@link jm5}. */
    public jm5 a() {
        return options;
    }
}
