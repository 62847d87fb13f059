/*
 * Gathers the app's view ids as constants under the names its callers use. Each field takes its
 * value from one R.id entry, so the two always hold the same id.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ViewIdsA {
    /**
     * These three names, and m5 and r0 further down, match the resource entries as they stand.
     */
    public static final int V2 = com.elnevia.cjbem.pos.R.id.v2;
    public static final int V3 = com.elnevia.cjbem.pos.R.id.v3;
    public static final int X2 = com.elnevia.cjbem.pos.R.id.x2;
    /**
     * Camel-case names map to the underscore resource names: cancelButton reads
     * R.id.cancel_button.
     */
    public static final int cancelButton = com.elnevia.cjbem.pos.R.id.cancel_button;
    public static final int card = com.elnevia.cjbem.pos.R.id.card;
    public static final int close = com.elnevia.cjbem.pos.R.id.close;
    public static final int closeButton = com.elnevia.cjbem.pos.R.id.close_button;
    public static final int colorIcon = com.elnevia.cjbem.pos.R.id.color_icon;
    public static final int contentCard = com.elnevia.cjbem.pos.R.id.content_card;
    public static final int count = com.elnevia.cjbem.pos.R.id.count;
    public static final int countText = com.elnevia.cjbem.pos.R.id.count_text;
    /**
     * This name keeps its underscores, like its resource entry, design_bottom_sheet.
     */
    public static final int design_bottom_sheet = com.elnevia.cjbem.pos.R.id.design_bottom_sheet;
    /**
     * The dialog's cancel and confirm buttons have their own ids, separate from cancelButton and
     * closeButton.
     */
    public static final int dialogCancelButton = com.elnevia.cjbem.pos.R.id.dialog_cancel_button;
    public static final int dialogConfirmButton = com.elnevia.cjbem.pos.R.id.dialog_confirm_button;
    public static final int done = com.elnevia.cjbem.pos.R.id.done;
    public static final int dot = com.elnevia.cjbem.pos.R.id.dot;
    public static final int emptyLayout = com.elnevia.cjbem.pos.R.id.empty_layout;
    public static final int expandCheckBox = com.elnevia.cjbem.pos.R.id.expand_check_box;
    public static final int expandIcon = com.elnevia.cjbem.pos.R.id.expand_icon;
    public static final int headerLayout = com.elnevia.cjbem.pos.R.id.header_layout;
    public static final int image = com.elnevia.cjbem.pos.R.id.image;
    public static final int imageIcon = com.elnevia.cjbem.pos.R.id.image_icon;
    public static final int imageLayout = com.elnevia.cjbem.pos.R.id.image_layout;
    public static final int itemImage = com.elnevia.cjbem.pos.R.id.item_image;
    public static final int itemName = com.elnevia.cjbem.pos.R.id.item_name;
    public static final int m5 = com.elnevia.cjbem.pos.R.id.m5;
    public static final int openInventory = com.elnevia.cjbem.pos.R.id.open_inventory;
    public static final int placeholderImage = com.elnevia.cjbem.pos.R.id.placeholder_image;
    public static final int price = com.elnevia.cjbem.pos.R.id.price;
    public static final int priceText = com.elnevia.cjbem.pos.R.id.price_text;
    /**
     * quantityBadge and quantityText are separate ids, so the same view can't be found under both
     * names.
     */
    public static final int quantityBadge = com.elnevia.cjbem.pos.R.id.quantity_badge;
    public static final int quantityText = com.elnevia.cjbem.pos.R.id.quantity_text;
    public static final int r0 = com.elnevia.cjbem.pos.R.id.r0;
    public static final int recyclerView = com.elnevia.cjbem.pos.R.id.recycler_view;
    public static final int sectionItemsList = com.elnevia.cjbem.pos.R.id.section_items_list;
    public static final int sectionLayout = com.elnevia.cjbem.pos.R.id.section_layout;
    /**
     * The sheet* ids name the add, close and done buttons and the title of a sheet. The plain
     * close, done and title ids are different entries.
     */
    public static final int sheetAddItemButton = com.elnevia.cjbem.pos.R.id.sheet_add_item_button;
    public static final int sheetCloseButton = com.elnevia.cjbem.pos.R.id.sheet_close_button;
    public static final int sheetDoneButton = com.elnevia.cjbem.pos.R.id.sheet_done_button;
    public static final int sheetTitle = com.elnevia.cjbem.pos.R.id.sheet_title;
    public static final int stockWarning = com.elnevia.cjbem.pos.R.id.stock_warning;
    public static final int subtitle = com.elnevia.cjbem.pos.R.id.subtitle;
    public static final int title = com.elnevia.cjbem.pos.R.id.title;
    public static final int titleText = com.elnevia.cjbem.pos.R.id.title_text;
    public static final int unit = com.elnevia.cjbem.pos.R.id.unit;
    public static final int unitButton = com.elnevia.cjbem.pos.R.id.unit_button;
    /**
     * variantList is its own entry, separate from recyclerView and sectionItemsList.
     */
    public static final int variantList = com.elnevia.cjbem.pos.R.id.variant_list;

    /**
     * The private constructor keeps this a holder of constants only.
     */
    private ViewIdsA() {
    }
}
