package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class CustomerLayouts {
    public static final int customerItem = com.elnevia.cjbem.pos.R.layout.customer_item;

    private CustomerLayouts() {
    }
}
