package com.synevik.library;

/**
 * The SDK's R$layout entries that its bindings name by short field: n0 is the loading-indicator
 * item of the chat list.
 */
public final class jv5 {

    private jv5() {
    }

    public static final int n0 = com.elnevia.cjbem.pos.R.layout.hc_item_loading_indicator;
}
