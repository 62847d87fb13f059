/*
 * Holds layout ids as static fields copied from the app's R class, so callers name layouts through
 * this class; most fields rename a snake_case entry in camelCase, as bannerItemLayout stands for
 * banner_item_layout.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class LayoutRes2 {
    public static final int bannerItemLayout = com.elnevia.cjbem.pos.R.layout.banner_item_layout;
    public static final int cart_item = com.elnevia.cjbem.pos.R.layout.cart_item;
    public static final int categoryDialogLayout = com.elnevia.cjbem.pos.R.layout.category_dialog_layout;
    public static final int edit_cart_item_sheet = com.elnevia.cjbem.pos.R.layout.edit_cart_item_sheet;
    public static final int homeScreenItem = com.elnevia.cjbem.pos.R.layout.home_screen_item;
    public static final int itemSheet = com.elnevia.cjbem.pos.R.layout.item_sheet;
    /**
     * Not the same resource as storefront_item below: this points at store_front_item, and the two
     * names differ only in case and underscores.
     */
    public static final int storeFrontItem = com.elnevia.cjbem.pos.R.layout.store_front_item;
    public static final int storefront_item = com.elnevia.cjbem.pos.R.layout.storefront_item;
    public static final int storefront_variant = com.elnevia.cjbem.pos.R.layout.storefront_variant;
    public static final int tagDialogLayout = com.elnevia.cjbem.pos.R.layout.tag_dialog_layout;
    public static final int tag_editor_sheet = com.elnevia.cjbem.pos.R.layout.tag_editor_sheet;
    public static final int tagsSheet = com.elnevia.cjbem.pos.R.layout.tags_sheet;
    public static final int variant_edit_sheet = com.elnevia.cjbem.pos.R.layout.variant_edit_sheet;

    /**
     * Private, so the class stays a holder of ids and is never instantiated.
     */
    private LayoutRes2() {
    }
}
