package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class AppDrawables {
    public static final int icCard = com.elnevia.cjbem.pos.R.drawable.ic_card;
    public static final int icCash = com.elnevia.cjbem.pos.R.drawable.ic_cash;
    public static final int icGooglePay = com.elnevia.cjbem.pos.R.drawable.ic_google_pay;
    public static final int icStoreCredit = com.elnevia.cjbem.pos.R.drawable.ic_store_credit;
    public static final int icUpi = com.elnevia.cjbem.pos.R.drawable.ic_upi;

    private AppDrawables() {
    }
}
