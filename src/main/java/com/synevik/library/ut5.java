package com.synevik.library;

/**
 * The SDK's R$id entries that its bindings name by short field: c1 is the loading item's title,
 * O1 its animated indicator.
 */
public final class ut5 {

    private ut5() {
    }

    public static final int c1 = com.elnevia.cjbem.pos.R.id.hc_loading_title;
    public static final int O1 = com.elnevia.cjbem.pos.R.id.hc_loading_indicator;
}
