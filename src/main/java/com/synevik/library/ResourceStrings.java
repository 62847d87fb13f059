package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ResourceStrings {
    public static final int added = com.elnevia.cjbem.pos.R.string.added;
    public static final int bill = com.elnevia.cjbem.pos.R.string.bill;
    public static final int deleted = com.elnevia.cjbem.pos.R.string.deleted;
    public static final int no = com.elnevia.cjbem.pos.R.string.no;
    public static final int removed = com.elnevia.cjbem.pos.R.string.removed;
    public static final int returned = com.elnevia.cjbem.pos.R.string.returned;
    public static final int sold = com.elnevia.cjbem.pos.R.string.sold;
    public static final int yes = com.elnevia.cjbem.pos.R.string.yes;

    private ResourceStrings() {
    }
}
