/*
 * Holds the receipt print options as mutable state: fifteen boolean flags and six strings, each
 * read and written only through its own get and set pair. The constructor sets all the defaults.
 * No method here checks one setting against another, so any mix of flags can be stored, and no
 * method here turns the strings into receipt text.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptPrintSettings {
    /**
     * showLogo, showListPrice, showCustomerAddress and showAmountSaved are the four flags the
     * constructor leaves alone, so they keep Java's false default on a fresh instance.
     */
    private boolean showLogo;
    private boolean showListPrice;
    private boolean showCustomerAddress;
    private boolean showAmountSaved;
    private String title;
    private String amountSavedTemplate;
    private boolean showRate;
    private boolean showChangeReturned;
    private boolean showPaymentDetails;
    private boolean showPoweredBy;
    /**
     * showPoweredByOverride is a separate field from showPoweredBy. Both default to true, and each
     * setter writes only its own field, so setting one never changes the other.
     */
    private boolean showPoweredByOverride;
    private boolean showNumberOfItems;
    private boolean showBusinessTaxNo;
    private boolean showBusinessWebsite;
    private boolean showBusinessAddress;
    private boolean showBusinessPhone;
    private String listPriceLabel;
    private boolean showCustomerPhone;
    private String itemsOrderBy;
    private String invoicePrimaryLanguage;
    private String invoiceSecondaryLanguage;

    /**
     * Sets eleven of the fifteen flags to true and gives the four text settings an empty string,
     * so their getters return "" rather than null. The two invoice language strings get "en" and
     * "ar". A new instance therefore has every flag true except logo, list price, customer address
     * and amount saved.
     */
    public ReceiptPrintSettings() {
        showBusinessPhone = true;
        showBusinessAddress = true;
        showBusinessWebsite = true;
        showBusinessTaxNo = true;
        showNumberOfItems = true;
        showPoweredBy = true;
        showPoweredByOverride = true;
        showPaymentDetails = true;
        showChangeReturned = true;
        amountSavedTemplate = "";
        showRate = true;
        listPriceLabel = "";
        title = "";
        showCustomerPhone = true;
        itemsOrderBy = "";
        // Both language defaults are plain strings, and nothing here checks them against a set of
        // codes, so the setters can replace them with any text.
        invoicePrimaryLanguage = "en";
        invoiceSecondaryLanguage = "ar";
    }

    public final boolean getShowLogo() {
        return showLogo;
    }

    public final void setShowLogo(boolean value) {
        showLogo = value;
    }

    public final boolean getShowListPrice() {
        return showListPrice;
    }

    public final void setShowListPrice(boolean value) {
        showListPrice = value;
    }

    public final boolean getShowCustomerAddress() {
        return showCustomerAddress;
    }

    public final void setShowCustomerAddress(boolean value) {
        showCustomerAddress = value;
    }

    public final boolean getShowAmountSaved() {
        return showAmountSaved;
    }

    public final void setShowAmountSaved(boolean value) {
        showAmountSaved = value;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * The value passes through Intrinsics.checkNotNullParameter with the label "<set-?>" before it is stored. The other
     * String setters that call Intrinsics.checkNotNullParameter follow the same order.
     */
    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        title = value;
    }

    public final String getAmountSavedTemplate() {
        return amountSavedTemplate;
    }

    /**
     * The template is empty by default. Only null is rejected, and its content is stored as given.
     */
    public final void setAmountSavedTemplate(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        amountSavedTemplate = value;
    }

    public final boolean getShowRate() {
        return showRate;
    }

    public final void setShowRate(boolean value) {
        showRate = value;
    }

    public final boolean getShowChangeReturned() {
        return showChangeReturned;
    }

    public final void setShowChangeReturned(boolean value) {
        showChangeReturned = value;
    }

    public final boolean getShowPaymentDetails() {
        return showPaymentDetails;
    }

    public final void setShowPaymentDetails(boolean value) {
        showPaymentDetails = value;
    }

    public final boolean getShowPoweredBy() {
        return showPoweredBy;
    }

    public final void setShowPoweredBy(boolean value) {
        showPoweredBy = value;
    }

    public final boolean getShowPoweredByOverride() {
        return showPoweredByOverride;
    }

    public final void setShowPoweredByOverride(boolean value) {
        showPoweredByOverride = value;
    }

    public final boolean getShowNumberOfItems() {
        return showNumberOfItems;
    }

    public final void setShowNumberOfItems(boolean value) {
        showNumberOfItems = value;
    }

    public final boolean getShowBusinessTaxNo() {
        return showBusinessTaxNo;
    }

    public final void setShowBusinessTaxNo(boolean value) {
        showBusinessTaxNo = value;
    }

    public final boolean getShowBusinessWebsite() {
        return showBusinessWebsite;
    }

    public final void setShowBusinessWebsite(boolean value) {
        showBusinessWebsite = value;
    }

    public final boolean getShowBusinessAddress() {
        return showBusinessAddress;
    }

    public final void setShowBusinessAddress(boolean value) {
        showBusinessAddress = value;
    }

    public final boolean getShowBusinessPhone() {
        return showBusinessPhone;
    }

    public final void setShowBusinessPhone(boolean value) {
        showBusinessPhone = value;
    }

    public final String getListPriceLabel() {
        return listPriceLabel;
    }

    public final void setListPriceLabel(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        listPriceLabel = value;
    }

    public final boolean getShowCustomerPhone() {
        return showCustomerPhone;
    }

    public final void setShowCustomerPhone(boolean value) {
        showCustomerPhone = value;
    }

    public final String getItemsOrderBy() {
        return itemsOrderBy;
    }

    /**
     * itemsOrderBy is a free string with no check on its value, so an unknown ordering name is
     * stored unchanged.
     */
    public final void setItemsOrderBy(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        itemsOrderBy = value;
    }

    public final String getInvoicePrimaryLanguage() {
        return invoicePrimaryLanguage;
    }

    public final void setInvoicePrimaryLanguage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        invoicePrimaryLanguage = value;
    }

    public final String getInvoiceSecondaryLanguage() {
        return invoiceSecondaryLanguage;
    }

    /**
     * Unlike the other String setters in this class, this one has no
     * Intrinsics.checkNotNullParameter call, so a null passed here is stored and later returned by
     * getInvoiceSecondaryLanguage.
     */
    public final void setInvoiceSecondaryLanguage(String value) {
        invoiceSecondaryLanguage = value;
    }
}
