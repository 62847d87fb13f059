package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class SummaryStrings {
    public static final int items = com.elnevia.cjbem.pos.R.string.items;
    public static final int noCustomer = com.elnevia.cjbem.pos.R.string.no_customer;
    public static final int paidWith = com.elnevia.cjbem.pos.R.string.paid_with;

    private SummaryStrings() {
    }
}
