/*
 * Collects the ids of storefront and product texts (banners, categories, stock, the remove dialog
 * and price checks) from R.string, with some entries reachable under two field names.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StringRes3 {
    public static final int bannersTitle = com.elnevia.cjbem.pos.R.string.banners_title;
    public static final int categoryGroupTitle = com.elnevia.cjbem.pos.R.string.category_group_title;
    public static final int categoryLabel = com.elnevia.cjbem.pos.R.string.category_label;
    /**
     * This is the same discount entry that StringRes2.j reads.
     */
    public static final int discount = com.elnevia.cjbem.pos.R.string.discount;
    public static final int in_stock = com.elnevia.cjbem.pos.R.string.in_stock;
    public static final int itemLabel = com.elnevia.cjbem.pos.R.string.item_label;
    public static final int link_copied = com.elnevia.cjbem.pos.R.string.link_copied;
    public static final int not_available = com.elnevia.cjbem.pos.R.string.not_available;
    /**
     * outOfStock and out_of_stock hold one and the same id. Either may be used, and both must stay
     * while callers use both names.
     */
    public static final int outOfStock = com.elnevia.cjbem.pos.R.string.out_of_stock;
    public static final int out_of_stock = com.elnevia.cjbem.pos.R.string.out_of_stock;
    public static final int productsTitle = com.elnevia.cjbem.pos.R.string.products_title;
    /**
     * The four remove dialog fields each read a separate entry: cancel, confirm, content and
     * title.
     */
    public static final int removeDialogCancel = com.elnevia.cjbem.pos.R.string.remove_dialog_cancel;
    public static final int removeDialogConfirm = com.elnevia.cjbem.pos.R.string.remove_dialog_confirm;
    public static final int removeDialogContent = com.elnevia.cjbem.pos.R.string.remove_dialog_content;
    public static final int removeDialogTitle = com.elnevia.cjbem.pos.R.string.remove_dialog_title;
    /**
     * Like the out-of-stock pair, both spellings read special_price_too_high.
     */
    public static final int specialPriceTooHigh = com.elnevia.cjbem.pos.R.string.special_price_too_high;
    public static final int special_price_too_high = com.elnevia.cjbem.pos.R.string.special_price_too_high;
    /**
     * The field name differs from its entry: it reads sf_store_domain.
     */
    public static final int storefront_domain = com.elnevia.cjbem.pos.R.string.sf_store_domain;

    private StringRes3() {
    }
}
