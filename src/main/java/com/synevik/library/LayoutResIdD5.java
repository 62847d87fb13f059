/*
 * Mirrors view ids from R.id, not layouts from R.layout, so code can find views inside inflated
 * layouts by these names. Each field keeps its resource's exact name, and the private constructor
 * keeps the class from being instantiated.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class LayoutResIdD5 {
    public static final int add_tag = com.elnevia.cjbem.pos.R.id.add_tag;
    public static final int close = com.elnevia.cjbem.pos.R.id.close;
    public static final int copy_link = com.elnevia.cjbem.pos.R.id.copy_link;
    /**
     * A separate id from description_input below; a layout holding both needs lookups to pick the
     * right one.
     */
    public static final int description = com.elnevia.cjbem.pos.R.id.description;
    public static final int description_input = com.elnevia.cjbem.pos.R.id.description_input;
    public static final int edit_item = com.elnevia.cjbem.pos.R.id.edit_item;
    public static final int edit_tags = com.elnevia.cjbem.pos.R.id.edit_tags;
    public static final int image = com.elnevia.cjbem.pos.R.id.image;
    public static final int images_list = com.elnevia.cjbem.pos.R.id.images_list;
    public static final int item_category = com.elnevia.cjbem.pos.R.id.item_category;
    public static final int item_name = com.elnevia.cjbem.pos.R.id.item_name;
    public static final int price = com.elnevia.cjbem.pos.R.id.price;
    /**
     * Distinct from upload_image further down, which is a different R entry.
     */
    public static final int publish_image = com.elnevia.cjbem.pos.R.id.publish_image;
    public static final int save = com.elnevia.cjbem.pos.R.id.save;
    public static final int share = com.elnevia.cjbem.pos.R.id.share;
    /**
     * Separate from special_price_input, just as description and description_input are two ids.
     */
    public static final int special_price = com.elnevia.cjbem.pos.R.id.special_price;
    public static final int special_price_input = com.elnevia.cjbem.pos.R.id.special_price_input;
    public static final int stock = com.elnevia.cjbem.pos.R.id.stock;
    public static final int storefront_switch = com.elnevia.cjbem.pos.R.id.storefront_switch;
    public static final int subtitle = com.elnevia.cjbem.pos.R.id.subtitle;
    public static final int tag_input = com.elnevia.cjbem.pos.R.id.tag_input;
    /**
     * A different entry from tags_list below; the two names are close, but each points at its own
     * R id.
     */
    public static final int tag_options_list = com.elnevia.cjbem.pos.R.id.tag_options_list;
    public static final int tags_list = com.elnevia.cjbem.pos.R.id.tags_list;
    public static final int upload_image = com.elnevia.cjbem.pos.R.id.upload_image;
    public static final int variant_count = com.elnevia.cjbem.pos.R.id.variant_count;
    public static final int variant_name = com.elnevia.cjbem.pos.R.id.variant_name;

    private LayoutResIdD5() {
    }
}
