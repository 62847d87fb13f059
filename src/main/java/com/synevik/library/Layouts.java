/*
 * Holds layout ids as static fields copied from the app's R class; most fields rename a snake_case
 * entry in camelCase, as customDialog stands for custom_dialog.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class Layouts {
    public static final int customDialog = com.elnevia.cjbem.pos.R.layout.custom_dialog;
    public static final int customerItem = com.elnevia.cjbem.pos.R.layout.customer_item;
    public static final int gridItem = com.elnevia.cjbem.pos.R.layout.grid_item;
    public static final int itemCard = com.elnevia.cjbem.pos.R.layout.item_card;
    public static final int itemOptionsSheet = com.elnevia.cjbem.pos.R.layout.item_options_sheet;
    /**
     * Keeps its R entry's snake_case name, unlike its neighbours, so callers must spell it that
     * way.
     */
    public static final int item_charge_setting = com.elnevia.cjbem.pos.R.layout.item_charge_setting;
    public static final int paymentModeItem = com.elnevia.cjbem.pos.R.layout.payment_mode_item;
    public static final int quickAddDialog = com.elnevia.cjbem.pos.R.layout.quick_add_dialog;
    public static final int sectionHeader = com.elnevia.cjbem.pos.R.layout.section_header;
    public static final int variantQuantityItem = com.elnevia.cjbem.pos.R.layout.variant_quantity_item;
    public static final int variantRow = com.elnevia.cjbem.pos.R.layout.variant_row;
    public static final int variantSheet = com.elnevia.cjbem.pos.R.layout.variant_sheet;

    /**
     * Private, so the class is never instantiated and serves only to hold ids.
     */
    private Layouts() {
    }
}
