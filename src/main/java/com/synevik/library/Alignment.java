/*
 * Maps each alignment to fixed integer constants: toGravity gives a layout gravity and
 * toTextGravity a text value.
 */
package com.synevik.library;

public enum Alignment {
    START,
    CENTER,
    END;

    /**
     * Final and set true in the static block, so toGravity always takes its relative branch: START
     * gives 8388611 and END gives 8388613.
     */
    public static final boolean rtlEnabled;

    static {
        rtlEnabled = true;
    }

    // 8388611 and 8388613 are the relative START and END gravities.
    public int toGravity() {
        switch (this) {
            case START:
                return rtlEnabled ? 8388611 : 3;
            case CENTER:
                return 1;
            case END:
                return rtlEnabled ? 8388613 : 5;
            default:
                throw new IllegalStateException("Invalid gravity constant");
        }
    }

    /**
     * START falls to the default branch and so shares its 5.
     */
    public int toTextGravity() {
        switch (this) {
            case CENTER:
                return 4;
            case END:
                return 6;
            default:
                return 5;
        }
    }
}
