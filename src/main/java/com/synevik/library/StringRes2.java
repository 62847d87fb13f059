package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StringRes2 {
    public static final int b = com.elnevia.cjbem.pos.R.string.delivery_charge;
    public static final int c = com.elnevia.cjbem.pos.R.string.other_charge;
    public static final int d = com.elnevia.cjbem.pos.R.string.packing_charge;
    public static final int e = com.elnevia.cjbem.pos.R.string.service_charge;
    public static final int j = com.elnevia.cjbem.pos.R.string.discount;
    public static final int no_customer = com.elnevia.cjbem.pos.R.string.no_customer;
    public static final int o0 = com.elnevia.cjbem.pos.R.string.gst;
    public static final int p0 = com.elnevia.cjbem.pos.R.string.tax;
    public static final int paid_with = com.elnevia.cjbem.pos.R.string.paid_with;
    public static final int q0 = com.elnevia.cjbem.pos.R.string.vat;
    public static final int tax_inclusive = com.elnevia.cjbem.pos.R.string.tax_inclusive;

    private StringRes2() {
    }
}
