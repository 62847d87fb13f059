package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class SummaryDrawables {
    public static final int card = com.elnevia.cjbem.pos.R.drawable.card;
    public static final int cash = com.elnevia.cjbem.pos.R.drawable.cash;
    public static final int googlePay = com.elnevia.cjbem.pos.R.drawable.google_pay;
    public static final int storeCredit = com.elnevia.cjbem.pos.R.drawable.store_credit;
    public static final int upi = com.elnevia.cjbem.pos.R.drawable.upi;

    private SummaryDrawables() {
    }
}
