package com.synevik.library;

/**
 * One expired stock line of the reports v2: a() the item's name (the overview page keeps these
 * as {@link CartItem}s), b() its id, c() the variant's id.
 */
public final class j22 {
    private final String itemId;
    private final String variantId;
    private final String name;

    public j22(String itemId, String variantId, String name) {
        this.itemId = itemId;
        this.variantId = variantId;
        this.name = name;
    }

    /** The line of an expired cart item. */
    public j22(CartItem item) {
        this(item.itemId, item.variantId, item.itemName);
    }

    public final String a() {
        return name;
    }

    public final String b() {
        return itemId;
    }

    public final String c() {
        return variantId;
    }
}
