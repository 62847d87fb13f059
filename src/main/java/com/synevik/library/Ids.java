package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class Ids {
    public static final int count = com.elnevia.cjbem.pos.R.id.count;
    public static final int decrementQuantity = com.elnevia.cjbem.pos.R.id.decrement_quantity;
    public static final int fraction = com.elnevia.cjbem.pos.R.id.fraction;
    public static final int fractionLayout = com.elnevia.cjbem.pos.R.id.fraction_layout;
    public static final int incrementQuantity = com.elnevia.cjbem.pos.R.id.increment_quantity;
    public static final int price = com.elnevia.cjbem.pos.R.id.price;
    public static final int root = com.elnevia.cjbem.pos.R.id.root;
    public static final int selected = com.elnevia.cjbem.pos.R.id.selected;
    public static final int stock = com.elnevia.cjbem.pos.R.id.stock;
    public static final int unit = com.elnevia.cjbem.pos.R.id.unit;

    private Ids() {
    }
}
