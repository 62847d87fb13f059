package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class CustomerIds {
    public static final int customerAvatar = com.elnevia.cjbem.pos.R.id.customer_avatar;
    public static final int customerCard = com.elnevia.cjbem.pos.R.id.customer_card;
    public static final int customerDue = com.elnevia.cjbem.pos.R.id.customer_due;
    public static final int customerLabels = com.elnevia.cjbem.pos.R.id.customer_labels;
    public static final int customerName = com.elnevia.cjbem.pos.R.id.customer_name;
    public static final int customerNumber = com.elnevia.cjbem.pos.R.id.customer_number;

    private CustomerIds() {
    }
}
