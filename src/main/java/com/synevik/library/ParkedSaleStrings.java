package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ParkedSaleStrings {
    public static final int cancel = com.elnevia.cjbem.pos.R.string.cancel;
    public static final int customer = com.elnevia.cjbem.pos.R.string.customer;
    public static final int delete = com.elnevia.cjbem.pos.R.string.delete;
    public static final int deleteConfirmation = com.elnevia.cjbem.pos.R.string.delete_confirmation;
    public static final int deleted = com.elnevia.cjbem.pos.R.string.deleted;
    public static final int items = com.elnevia.cjbem.pos.R.string.items;
    public static final int note = com.elnevia.cjbem.pos.R.string.note;

    private ParkedSaleStrings() {
    }
}
