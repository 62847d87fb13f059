/*
 * Holds int resource ids as static constants in two groups. The lettered members are literal
 * values, paired per letter as a base and a Variant, with a third Alt id for lowercase a to g. The
 * named members copy ids from the app's generated R.string class, and several of them read the
 * same entry under different names. No code runs apart from static initialization, and the private
 * constructor keeps instances from being created.
 */
package com.synevik.library;

/**
 * The lettered fields are static final ints set from literals, so javac treats them as
 * compile-time constants and copies their values into every class that reads them; a changed value
 * reaches a caller only when that caller is recompiled.
 */
public final class StringRes {
    /**
     * Uppercase base ids rise strictly from 2132083000 at A to 2132083330 at Z, so no two letters
     * share a base.
     */
    public static final int resourceIdA = 2132083000;
    /**
     * Each Variant is larger than its base; uppercase variants rise strictly from 2132084487 at A
     * to 2132085057 at Z, above every uppercase base.
     */
    public static final int resourceIdAVariant = 2132084487;
    public static final int resourceIdB = 2132083002;
    public static final int resourceIdBVariant = 2132084488;
    public static final int resourceIdC = 2132083003;
    public static final int resourceIdCVariant = 2132084610;
    public static final int resourceIdD = 2132083005;
    public static final int resourceIdDVariant = 2132084615;
    public static final int resourceIdE = 2132083007;
    public static final int resourceIdEVariant = 2132084619;
    public static final int resourceIdF = 2132083010;
    public static final int resourceIdFVariant = 2132084620;
    public static final int resourceIdG = 2132083011;
    public static final int resourceIdGVariant = 2132084622;
    public static final int resourceIdH = 2132083012;
    public static final int resourceIdHVariant = 2132084623;
    public static final int resourceIdI = 2132083013;
    public static final int resourceIdIVariant = 2132084624;
    public static final int resourceIdJ = 2132083014;
    public static final int resourceIdJVariant = 2132084649;
    public static final int resourceIdK = 2132083015;
    public static final int resourceIdKVariant = 2132084779;
    public static final int resourceIdL = 2132083016;
    public static final int resourceIdLVariant = 2132084781;
    public static final int resourceIdM = 2132083017;
    public static final int resourceIdMVariant = 2132084783;
    public static final int resourceIdN = 2132083020;
    public static final int resourceIdNVariant = 2132084785;
    public static final int resourceIdO = 2132083025;
    public static final int resourceIdOVariant = 2132084786;
    public static final int resourceIdP = 2132083131;
    public static final int resourceIdPVariant = 2132084800;
    public static final int resourceIdQ = 2132083132;
    public static final int resourceIdQVariant = 2132084801;
    public static final int resourceIdR = 2132083144;
    public static final int resourceIdRVariant = 2132084802;
    public static final int resourceIdS = 2132083166;
    public static final int resourceIdSVariant = 2132084803;
    public static final int resourceIdT = 2132083231;
    public static final int resourceIdTVariant = 2132084804;
    public static final int resourceIdU = 2132083236;
    public static final int resourceIdUVariant = 2132084805;
    public static final int resourceIdV = 2132083238;
    public static final int resourceIdVVariant = 2132084838;
    public static final int resourceIdW = 2132083260;
    public static final int resourceIdWVariant = 2132084969;
    public static final int resourceIdX = 2132083261;
    public static final int resourceIdXVariant = 2132084992;
    public static final int resourceIdY = 2132083303;
    public static final int resourceIdYVariant = 2132085056;
    /**
     * Z closes the uppercase group with its largest base and variant; the lowercase Alt ids
     * further down all exceed 2132085057, so they collide with neither.
     */
    public static final int resourceIdZ = 2132083330;
    public static final int resourceIdZVariant = 2132085057;
    /**
     * Lowercase base ids rise strictly from 2132082724 at a to 2132082999 at z, all below the
     * uppercase A base of 2132083000, so the lowercase and uppercase base ranges do not overlap.
     */
    public static final int resourceIdLowerA = 2132082724;
    /**
     * Lowercase variants rise strictly from 2132083456 at a to 2132084486 at z, above every
     * uppercase base and one below the uppercase A variant, so together with the other ranges
     * every lettered value is distinct.
     */
    public static final int resourceIdLowerAVariant = 2132083456;
    /**
     * Only letters a through g carry an Alt id, rising from 2132085061 to 2132085283; code that
     * walks the letters must not expect an Alt member from h onward.
     */
    public static final int resourceIdLowerAAlt = 2132085061;
    public static final int resourceIdLowerB = 2132082832;
    public static final int resourceIdLowerBVariant = 2132083459;
    public static final int resourceIdLowerBAlt = 2132085066;
    public static final int resourceIdLowerC = 2132082833;
    public static final int resourceIdLowerCVariant = 2132083460;
    public static final int resourceIdLowerCAlt = 2132085096;
    public static final int resourceIdLowerD = 2132082834;
    public static final int resourceIdLowerDVariant = 2132083484;
    public static final int resourceIdLowerDAlt = 2132085176;
    public static final int resourceIdLowerE = 2132082835;
    public static final int resourceIdLowerEVariant = 2132083510;
    public static final int resourceIdLowerEAlt = 2132085185;
    public static final int resourceIdLowerF = 2132082836;
    public static final int resourceIdLowerFVariant = 2132083513;
    public static final int resourceIdLowerFAlt = 2132085254;
    public static final int resourceIdLowerG = 2132082837;
    public static final int resourceIdLowerGVariant = 2132083515;
    public static final int resourceIdLowerGAlt = 2132085283;
    /**
     * From h on, each lowercase letter has just a base and a Variant.
     */
    public static final int resourceIdLowerH = 2132082936;
    public static final int resourceIdLowerHVariant = 2132083985;
    public static final int resourceIdLowerI = 2132082959;
    public static final int resourceIdLowerIVariant = 2132084039;
    public static final int resourceIdLowerJ = 2132082963;
    public static final int resourceIdLowerJVariant = 2132084093;
    public static final int resourceIdLowerK = 2132082964;
    public static final int resourceIdLowerKVariant = 2132084251;
    public static final int resourceIdLowerL = 2132082977;
    public static final int resourceIdLowerLVariant = 2132084258;
    public static final int resourceIdLowerM = 2132082978;
    public static final int resourceIdLowerMVariant = 2132084267;
    public static final int resourceIdLowerN = 2132082979;
    public static final int resourceIdLowerNVariant = 2132084268;
    public static final int resourceIdLowerO = 2132082980;
    public static final int resourceIdLowerOVariant = 2132084281;
    public static final int resourceIdLowerP = 2132082981;
    public static final int resourceIdLowerPVariant = 2132084282;
    public static final int resourceIdLowerQ = 2132082982;
    public static final int resourceIdLowerQVariant = 2132084285;
    public static final int resourceIdLowerR = 2132082986;
    public static final int resourceIdLowerRVariant = 2132084303;
    public static final int resourceIdLowerS = 2132082987;
    public static final int resourceIdLowerSVariant = 2132084370;
    public static final int resourceIdLowerT = 2132082988;
    public static final int resourceIdLowerTVariant = 2132084396;
    public static final int resourceIdLowerU = 2132082989;
    public static final int resourceIdLowerUVariant = 2132084461;
    public static final int resourceIdLowerV = 2132082990;
    public static final int resourceIdLowerVVariant = 2132084482;
    public static final int resourceIdLowerW = 2132082994;
    public static final int resourceIdLowerWVariant = 2132084483;
    public static final int resourceIdLowerX = 2132082997;
    public static final int resourceIdLowerXVariant = 2132084484;
    public static final int resourceIdLowerY = 2132082998;
    public static final int resourceIdLowerYVariant = 2132084485;
    public static final int resourceIdLowerZ = 2132082999;
    public static final int resourceIdLowerZVariant = 2132084486;

    /**
     * Private constructor: the class serves only its static fields, so new StringRes() cannot be
     * written outside it.
     */
    private StringRes() {
    }

    // Members that callers name; each points at the R entry named for what it is.
    public static final int address = com.elnevia.cjbem.pos.R.string.address;
    /**
     * Named members are static final fields initialized from R.string when StringRes is first
     * loaded; whether javac inlines them as it does the lettered ones depends on whether those R
     * fields are constants themselves.
     */
    public static final int amount = com.elnevia.cjbem.pos.R.string.amount;
    /**
     * amount, amountHeader, amountReceived and amountShort read four separate entries, so changing
     * one text leaves the others as they are.
     */
    public static final int amountHeader = com.elnevia.cjbem.pos.R.string.amount_header;
    public static final int amountReceived = com.elnevia.cjbem.pos.R.string.amount_received;
    public static final int amountShort = com.elnevia.cjbem.pos.R.string.amount_short;
    public static final int appName = com.elnevia.cjbem.pos.R.string.app_name;
    public static final int at = com.elnevia.cjbem.pos.R.string.at;
    public static final int billNumber = com.elnevia.cjbem.pos.R.string.bill_number;
    /**
     * billNumber and billNumberLabel read different entries, as do the other plain and Label pairs
     * such as discount and discountLabel or cashier and cashierLabel.
     */
    public static final int billNumberLabel = com.elnevia.cjbem.pos.R.string.bill_number_label;
    /**
     * cash and cashReceived, like change and changeReturned, read separate entries.
     */
    public static final int cash = com.elnevia.cjbem.pos.R.string.cash;
    public static final int cashReceived = com.elnevia.cjbem.pos.R.string.cash_received;
    public static final int cashier = com.elnevia.cjbem.pos.R.string.cashier;
    public static final int cashierLabel = com.elnevia.cjbem.pos.R.string.cashier_label;
    public static final int change = com.elnevia.cjbem.pos.R.string.change;
    public static final int changeReturned = com.elnevia.cjbem.pos.R.string.change_returned;
    /**
     * connection_lost_error reads R.string.printer_connecting, the same entry as
     * printStatus101Message, so the two ints are equal and resolve to identical text.
     */
    public static final int connection_lost_error = com.elnevia.cjbem.pos.R.string.printer_connecting;
    /**
     * credit, creditCard, debitCard and storeCredit read four distinct entries.
     */
    public static final int credit = com.elnevia.cjbem.pos.R.string.credit;
    public static final int creditCard = com.elnevia.cjbem.pos.R.string.credit_card;
    public static final int creditNoteLabel = com.elnevia.cjbem.pos.R.string.credit_note_label;
    public static final int customer = com.elnevia.cjbem.pos.R.string.customer;
    public static final int customerAddress = com.elnevia.cjbem.pos.R.string.customer_address;
    public static final int customerPhone = com.elnevia.cjbem.pos.R.string.customer_phone;
    public static final int date = com.elnevia.cjbem.pos.R.string.date;
    public static final int debitCard = com.elnevia.cjbem.pos.R.string.debit_card;
    public static final int debitNoteLabel = com.elnevia.cjbem.pos.R.string.debit_note_label;
    public static final int debug_menu_title = com.elnevia.cjbem.pos.R.string.debug_menu_title;
    public static final int defaultTaxType = com.elnevia.cjbem.pos.R.string.default_tax_type;
    public static final int default_footer_message = com.elnevia.cjbem.pos.R.string.default_footer_message;
    public static final int default_printer_connection_mode = com.elnevia.cjbem.pos.R.string.default_printer_connection_mode;
    public static final int default_printer_name = com.elnevia.cjbem.pos.R.string.default_printer_name;
    public static final int deliveryCharge = com.elnevia.cjbem.pos.R.string.delivery_charge;
    public static final int discount = com.elnevia.cjbem.pos.R.string.discount;
    public static final int discountExceedsPriceWarning = com.elnevia.cjbem.pos.R.string.discount_exceeds_price_warning;
    public static final int discountLabel = com.elnevia.cjbem.pos.R.string.discount_label;
    public static final int downloadFailed = com.elnevia.cjbem.pos.R.string.download_failed;
    public static final int downloadUriMissing = com.elnevia.cjbem.pos.R.string.download_uri_missing;
    public static final int editDialogLabel = com.elnevia.cjbem.pos.R.string.edit_dialog_label;
    /**
     * gst reads its own entry, separate from tax, vat and taxLabelPrefix further down.
     */
    public static final int gst = com.elnevia.cjbem.pos.R.string.gst;
    public static final int invalidValueWarning = com.elnevia.cjbem.pos.R.string.invalid_value_warning;
    public static final int invoice = com.elnevia.cjbem.pos.R.string.invoice;
    public static final int itemAmount = com.elnevia.cjbem.pos.R.string.item_amount;
    public static final int itemDescriptionHeader = com.elnevia.cjbem.pos.R.string.item_description_header;
    public static final int itemLimitMessage = com.elnevia.cjbem.pos.R.string.item_limit_message;
    public static final int itemName = com.elnevia.cjbem.pos.R.string.item_name;
    public static final int itemQty = com.elnevia.cjbem.pos.R.string.item_qty;
    public static final int itemRate = com.elnevia.cjbem.pos.R.string.item_rate;
    /**
     * item_name and itemName both read R.string.item_name, so either spelling gives the same id;
     * names here mix camelCase and snake_case, and callers must use the exact spelling declared.
     */
    public static final int item_name = com.elnevia.cjbem.pos.R.string.item_name;
    public static final int item_price = com.elnevia.cjbem.pos.R.string.item_price;
    public static final int item_total = com.elnevia.cjbem.pos.R.string.item_total;
    public static final int limitReachedMessage = com.elnevia.cjbem.pos.R.string.limit_reached_message;
    public static final int otherCharge = com.elnevia.cjbem.pos.R.string.other_charge;
    public static final int packingCharge = com.elnevia.cjbem.pos.R.string.packing_charge;
    public static final int paper_eject = com.elnevia.cjbem.pos.R.string.paper_eject;
    public static final int paper_has_been_taken = com.elnevia.cjbem.pos.R.string.paper_has_been_taken;
    public static final int paper_jam = com.elnevia.cjbem.pos.R.string.paper_jam;
    public static final int paper_not_ready = com.elnevia.cjbem.pos.R.string.paper_not_ready;
    public static final int payment_method = com.elnevia.cjbem.pos.R.string.payment_method;
    public static final int payments = com.elnevia.cjbem.pos.R.string.payments;
    public static final int phone = com.elnevia.cjbem.pos.R.string.phone;
    public static final int poweredBy = com.elnevia.cjbem.pos.R.string.powered_by;
    public static final int previewUnavailable = com.elnevia.cjbem.pos.R.string.preview_unavailable;
    public static final int printErrorMessage = com.elnevia.cjbem.pos.R.string.print_error_message;
    /**
     * printStatus101Message, printStatus102Message and printStatus103Message read
     * printer_connecting, printer_connection_error and printer_printing, so they equal
     * connection_lost_error, printer_connection_error and printer_error in turn.
     */
    public static final int printStatus101Message = com.elnevia.cjbem.pos.R.string.printer_connecting;
    public static final int printStatus102Message = com.elnevia.cjbem.pos.R.string.printer_connection_error;
    public static final int printStatus103Message = com.elnevia.cjbem.pos.R.string.printer_printing;
    /**
     * printStatus2Message to printStatus5Message read paper_jam, paper_has_been_taken, paper_eject
     * and paper_not_ready, the same entries as the paper_ members above, so a lookup by status
     * name and one by paper name give equal ints.
     */
    public static final int printStatus2Message = com.elnevia.cjbem.pos.R.string.paper_jam;
    public static final int printStatus3Message = com.elnevia.cjbem.pos.R.string.paper_has_been_taken;
    public static final int printStatus4Message = com.elnevia.cjbem.pos.R.string.paper_eject;
    public static final int printStatus5Message = com.elnevia.cjbem.pos.R.string.paper_not_ready;
    public static final int print_content_graphical = com.elnevia.cjbem.pos.R.string.print_content_graphical;
    public static final int print_content_text = com.elnevia.cjbem.pos.R.string.print_content_text;
    public static final int print_failed = com.elnevia.cjbem.pos.R.string.print_failed;
    public static final int print_title = com.elnevia.cjbem.pos.R.string.print_title;
    /**
     * Shares its entry with printStatus102Message.
     */
    public static final int printer_connection_error = com.elnevia.cjbem.pos.R.string.printer_connection_error;
    /**
     * printer_error reads R.string.printer_printing, so it equals printStatus103Message.
     */
    public static final int printer_error = com.elnevia.cjbem.pos.R.string.printer_printing;
    public static final int quantity = com.elnevia.cjbem.pos.R.string.quantity;
    public static final int quantityHeader = com.elnevia.cjbem.pos.R.string.quantity_header;
    public static final int receiptItem = com.elnevia.cjbem.pos.R.string.receipt_item;
    public static final int receiptNumber = com.elnevia.cjbem.pos.R.string.receipt_number;
    public static final int receiptQty = com.elnevia.cjbem.pos.R.string.receipt_qty;
    /**
     * receiptSubtotal, subtotal and subtotalLabel read three distinct entries.
     */
    public static final int receiptSubtotal = com.elnevia.cjbem.pos.R.string.receipt_subtotal;
    /**
     * roundOff and rounding read separate entries despite their similar names.
     */
    public static final int roundOff = com.elnevia.cjbem.pos.R.string.round_off;
    public static final int rounding = com.elnevia.cjbem.pos.R.string.rounding;
    /**
     * The secondary headers read entries distinct from amountHeader and quantityHeader.
     */
    public static final int secondaryAmountHeader = com.elnevia.cjbem.pos.R.string.secondary_amount_header;
    public static final int secondaryQuantityHeader = com.elnevia.cjbem.pos.R.string.secondary_quantity_header;
    public static final int serviceCharge = com.elnevia.cjbem.pos.R.string.service_charge;
    public static final int storeCredit = com.elnevia.cjbem.pos.R.string.store_credit;
    public static final int subtotal = com.elnevia.cjbem.pos.R.string.subtotal;
    public static final int subtotalLabel = com.elnevia.cjbem.pos.R.string.subtotal_label;
    public static final int table = com.elnevia.cjbem.pos.R.string.table;
    public static final int tax = com.elnevia.cjbem.pos.R.string.tax;
    public static final int taxLabelPrefix = com.elnevia.cjbem.pos.R.string.tax_label_prefix;
    public static final int thank_you = com.elnevia.cjbem.pos.R.string.thank_you;
    public static final int title_delete_variant = com.elnevia.cjbem.pos.R.string.title_delete_variant;
    public static final int today = com.elnevia.cjbem.pos.R.string.today;
    /**
     * total, totalItems and totalLabel read three distinct entries.
     */
    public static final int total = com.elnevia.cjbem.pos.R.string.total;
    public static final int totalItems = com.elnevia.cjbem.pos.R.string.total_items;
    public static final int totalLabel = com.elnevia.cjbem.pos.R.string.total_label;
    public static final int usb_permission_denied = com.elnevia.cjbem.pos.R.string.usb_permission_denied;
    public static final int vat = com.elnevia.cjbem.pos.R.string.vat;
    public static final int yesterday = com.elnevia.cjbem.pos.R.string.yesterday;
    // End of the members that callers name.
}
