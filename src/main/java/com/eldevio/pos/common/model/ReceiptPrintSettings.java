/*
 * Holds the options that decide what a printed receipt shows and in which languages, as flags and
 * strings whose defaults are set where they are declared. The languages start as "en" and "ar",
 * and most show flags start true, with the exceptions noted at their declarations. Each string
 * setter except setInvoiceSecondaryLanguage throws on null.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every getter returns its field directly and every setter overwrites it with no side effects, so
 * an instance can be filled in any order.
 */
public final class ReceiptPrintSettings {
    /**
     * Empty by default, so a template is present only once setAmountSavedTemplate supplies one;
     * that setter rejects null.
     */
    private String amountSavedTemplate = "";
    /**
     * Language codes are kept as plain strings; nothing here checks them against a list of known
     * codes.
     */
    private String invoicePrimaryLanguage = "en";
    private String invoiceSecondaryLanguage = "ar";

    public final String getAmountSavedTemplate() {
        return this.amountSavedTemplate;
    }

    public final String getInvoicePrimaryLanguage() {
        return this.invoicePrimaryLanguage;
    }

    public final String getInvoiceSecondaryLanguage() {
        return this.invoiceSecondaryLanguage;
    }

    public final String getItemsOrderBy() {
        return this.itemsOrderBy;
    }

    public final String getListPriceLabel() {
        return this.listPriceLabel;
    }

    public final boolean getSetAppLocalLang() {
        return this.setAppLocalLang;
    }

    public final boolean getShowAmountSaved() {
        return this.showAmountSaved;
    }

    public final boolean getShowBusinessAddress() {
        return this.showBusinessAddress;
    }

    public final boolean getShowBusinessPhone() {
        return this.showBusinessPhone;
    }

    public final boolean getShowBusinessTaxNo() {
        return this.showBusinessTaxNo;
    }

    public final boolean getShowBusinessWebsite() {
        return this.showBusinessWebsite;
    }

    public final boolean getShowChangeReturned() {
        return this.showChangeReturned;
    }

    public final boolean getShowCustomerAddress() {
        return this.showCustomerAddress;
    }

    public final boolean getShowCustomerPhone() {
        return this.showCustomerPhone;
    }

    public final boolean getShowListPrice() {
        return this.showListPrice;
    }

    public final boolean getShowLogo() {
        return this.showLogo;
    }

    public final boolean getShowNumberOfItems() {
        return this.showNumberOfItems;
    }

    public final boolean getShowPaymentDetails() {
        return this.showPaymentDetails;
    }

    public final boolean getShowPoweredBy() {
        return this.showPoweredBy;
    }

    public final boolean getShowPoweredByOverride() {
        return this.showPoweredByOverride;
    }

    public final boolean getShowRate() {
        return this.showRate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAmountSavedTemplate(String amountSavedTemplate) {
        // Throws on null before assigning, so a rejected call keeps the previous template.
        Intrinsics.checkNotNullParameter(amountSavedTemplate, "<set-?>");
        this.amountSavedTemplate = amountSavedTemplate;
    }

    public final void setInvoicePrimaryLanguage(String invoicePrimaryLanguage) {
        Intrinsics.checkNotNullParameter(invoicePrimaryLanguage, "<set-?>");
        this.invoicePrimaryLanguage = invoicePrimaryLanguage;
    }

    public final void setInvoiceSecondaryLanguage(String invoiceSecondaryLanguage) {
        // Assigns without a check, so passing null makes getInvoiceSecondaryLanguage return null,
        // while the primary language cannot become null through its setter.
        this.invoiceSecondaryLanguage = invoiceSecondaryLanguage;
    }

    public final void setItemsOrderBy(String itemsOrderBy) {
        Intrinsics.checkNotNullParameter(itemsOrderBy, "<set-?>");
        this.itemsOrderBy = itemsOrderBy;
    }

    public final void setListPriceLabel(String listPriceLabel) {
        Intrinsics.checkNotNullParameter(listPriceLabel, "<set-?>");
        this.listPriceLabel = listPriceLabel;
    }

    /**
     * The property itself is named setAppLocalLang, which is why its setter has a doubled prefix
     * and its boolean getter has a get prefix.
     */
    public final void setSetAppLocalLang(boolean setAppLocalLang) {
        this.setAppLocalLang = setAppLocalLang;
    }

    public final void setShowAmountSaved(boolean showAmountSaved) {
        this.showAmountSaved = showAmountSaved;
    }

    public final void setShowBusinessAddress(boolean showBusinessAddress) {
        this.showBusinessAddress = showBusinessAddress;
    }

    public final void setShowBusinessPhone(boolean showBusinessPhone) {
        this.showBusinessPhone = showBusinessPhone;
    }

    public final void setShowBusinessTaxNo(boolean showBusinessTaxNo) {
        this.showBusinessTaxNo = showBusinessTaxNo;
    }

    public final void setShowBusinessWebsite(boolean showBusinessWebsite) {
        this.showBusinessWebsite = showBusinessWebsite;
    }

    public final void setShowChangeReturned(boolean showChangeReturned) {
        this.showChangeReturned = showChangeReturned;
    }

    public final void setShowCustomerAddress(boolean showCustomerAddress) {
        this.showCustomerAddress = showCustomerAddress;
    }

    public final void setShowCustomerPhone(boolean showCustomerPhone) {
        this.showCustomerPhone = showCustomerPhone;
    }

    public final void setShowListPrice(boolean showListPrice) {
        this.showListPrice = showListPrice;
    }

    public final void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public final void setShowNumberOfItems(boolean showNumberOfItems) {
        this.showNumberOfItems = showNumberOfItems;
    }

    public final void setShowPaymentDetails(boolean showPaymentDetails) {
        this.showPaymentDetails = showPaymentDetails;
    }

    public final void setShowPoweredBy(boolean showPoweredBy) {
        this.showPoweredBy = showPoweredBy;
    }

    public final void setShowPoweredByOverride(boolean showPoweredByOverride) {
        this.showPoweredByOverride = showPoweredByOverride;
    }

    public final void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }

    public final void setTitle(String title) {
        // Throws on null, so clearing the title means passing an empty string.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    private boolean setAppLocalLang;
    private boolean showAmountSaved;
    /**
     * Business details print by default: address, phone, tax number and website all start true.
     */
    private boolean showBusinessAddress = true;
    private boolean showBusinessPhone = true;
    private boolean showBusinessTaxNo = true;
    private boolean showBusinessWebsite = true;
    private boolean showChangeReturned = true;
    /**
     * The customer address starts hidden, while the customer phone starts shown.
     */
    private boolean showCustomerAddress;
    private boolean showCustomerPhone = true;
    /**
     * showListPrice and showLogo start false, as do showAmountSaved and setAppLocalLang, so none
     * of them take effect until enabled.
     */
    private boolean showListPrice;
    private boolean showLogo;
    private boolean showNumberOfItems = true;
    private boolean showPaymentDetails = true;
    private boolean showPoweredBy = true;
    /**
     * showPoweredByOverride is a separate flag from showPoweredBy; both start true, and nothing in
     * this class links their values.
     */
    private boolean showPoweredByOverride = true;
    private boolean showRate = true;
    /**
     * These three strings start empty rather than null and their setters reject null, so their
     * getters always return a string.
     */
    private String itemsOrderBy = "";
    private String listPriceLabel = "";
    private String title = "";
}
