package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class CustomerViewIds {
    public static final int back_button = com.elnevia.cjbem.pos.R.id.back_button;
    public static final int search_button = com.elnevia.cjbem.pos.R.id.search_button;

    private CustomerViewIds() {
    }
}
