package com.synevik.library;

/** Stands in for MaterialShowcaseView's CircleShape (not served): a circle round the target. */
public class nm0 implements cz6 {
    private final int padding;

    public nm0() {
        this(0);
    }

    public nm0(int padding) {
        this.padding = padding;
    }

    @Override
    public int padding() {
        return padding;
    }
}
