/*
 * Names the app's ids for the order, appointment, discount and item-list views under short fields
 * of this package: each public static field copies one com.elnevia.cjbem.pos.R.id value, some
 * renamed to camel case (addItem for add_item) and others kept in snake case as the resource is
 * named.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class IdRes {
    /**
     * Every field holds the value of an R.id entry, which Android shares across all layouts that
     * declare that id name, so one field finds the matching view in whichever layout is inflated.
     */
    public static final int addItem = com.elnevia.cjbem.pos.R.id.add_item;
    public static final int bill_text = com.elnevia.cjbem.pos.R.id.bill_text;
    public static final int btn_accept = com.elnevia.cjbem.pos.R.id.btn_accept;
    public static final int btn_call = com.elnevia.cjbem.pos.R.id.btn_call;
    public static final int btn_change_appointment = com.elnevia.cjbem.pos.R.id.btn_change_appointment;
    public static final int btn_close = com.elnevia.cjbem.pos.R.id.btn_close;
    public static final int btn_edit = com.elnevia.cjbem.pos.R.id.btn_edit;
    public static final int btn_email = com.elnevia.cjbem.pos.R.id.btn_email;
    public static final int btn_reject = com.elnevia.cjbem.pos.R.id.btn_reject;
    public static final int btn_select_status = com.elnevia.cjbem.pos.R.id.btn_select_status;
    public static final int btn_sms = com.elnevia.cjbem.pos.R.id.btn_sms;
    public static final int btn_whatsapp = com.elnevia.cjbem.pos.R.id.btn_whatsapp;
    public static final int counter = com.elnevia.cjbem.pos.R.id.counter;
    public static final int date_text = com.elnevia.cjbem.pos.R.id.date_text;
    public static final int discountAmount = com.elnevia.cjbem.pos.R.id.discount_amount;
    public static final int discountDescription = com.elnevia.cjbem.pos.R.id.discount_description;
    public static final int discount_recycler_view = com.elnevia.cjbem.pos.R.id.discount_recycler_view;
    public static final int img_payment_mode = com.elnevia.cjbem.pos.R.id.img_payment_mode;
    public static final int itemVariantImage = com.elnevia.cjbem.pos.R.id.item_variant_image;
    public static final int items_count_text = com.elnevia.cjbem.pos.R.id.items_count_text;
    public static final int items_list = com.elnevia.cjbem.pos.R.id.items_list;
    public static final int ivImageMoreOptions = com.elnevia.cjbem.pos.R.id.iv_image_more_options;
    public static final int layout_appointment = com.elnevia.cjbem.pos.R.id.layout_appointment;
    public static final int mode_icon = com.elnevia.cjbem.pos.R.id.mode_icon;
    public static final int modifier = com.elnevia.cjbem.pos.R.id.modifier;
    public static final int name = com.elnevia.cjbem.pos.R.id.name;
    public static final int name_text = com.elnevia.cjbem.pos.R.id.name_text;
    /**
     * price and unit point at the same R.id entries as Ids.price and Ids.unit, so the two classes
     * hold equal values for these names.
     */
    public static final int price = com.elnevia.cjbem.pos.R.id.price;
    /**
     * Refers to R.id.q under the same name.
     */
    public static final int q = com.elnevia.cjbem.pos.R.id.q;
    public static final int recycler_list = com.elnevia.cjbem.pos.R.id.recycler_list;
    public static final int rejectedButton = com.elnevia.cjbem.pos.R.id.rejected_button;
    public static final int rv_items = com.elnevia.cjbem.pos.R.id.rv_items;
    public static final int statusButton = com.elnevia.cjbem.pos.R.id.status_button;
    public static final int status_text = com.elnevia.cjbem.pos.R.id.status_text;
    public static final int sync_icon = com.elnevia.cjbem.pos.R.id.sync_icon;
    public static final int total = com.elnevia.cjbem.pos.R.id.total;
    public static final int total_text = com.elnevia.cjbem.pos.R.id.total_text;
    public static final int txt_address = com.elnevia.cjbem.pos.R.id.txt_address;
    public static final int txt_appointment = com.elnevia.cjbem.pos.R.id.txt_appointment;
    public static final int txt_appointment_time = com.elnevia.cjbem.pos.R.id.txt_appointment_time;
    public static final int txt_bill = com.elnevia.cjbem.pos.R.id.txt_bill;
    public static final int txt_date = com.elnevia.cjbem.pos.R.id.txt_date;
    public static final int txt_item_count = com.elnevia.cjbem.pos.R.id.txt_item_count;
    public static final int txt_name = com.elnevia.cjbem.pos.R.id.txt_name;
    public static final int txt_order_type = com.elnevia.cjbem.pos.R.id.txt_order_type;
    public static final int txt_payment_provider = com.elnevia.cjbem.pos.R.id.txt_payment_provider;
    public static final int txt_slot = com.elnevia.cjbem.pos.R.id.txt_slot;
    public static final int txt_status = com.elnevia.cjbem.pos.R.id.txt_status;
    public static final int txt_total = com.elnevia.cjbem.pos.R.id.txt_total;
    public static final int unit = com.elnevia.cjbem.pos.R.id.unit;

    /**
     * Private and empty so the class is never instantiated; it only holds static ids.
     */
    private IdRes() {
    }
}
