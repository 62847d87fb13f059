/*
 * A mutable holder of what a receipt prints. Every field starts non-null except the logo: options
 * and sale are fresh objects and the texts are empty. Setters store exactly what they are given,
 * null included, so an empty default holds only until a setter runs. The several getters of a
 * field all read that one field, so a change made through any setter shows under every name.
 */
package com.synevik.library;

import android.graphics.Bitmap;

import com.eldevio.pos.common.model.Sale;

/**
 * What a receipt prints: the sale, the business details and the print options. Callers name the
 * same detail in several ways (title/receiptTitle, name/storeName/shopName, logo/bitmap ...); each
 * is one field here and every name reads or writes it.
 */
public class ReceiptData {

    /** Print options of this receipt. */
    private EstimateOptions options = new EstimateOptions();
    /** The sale printed. */
    private Sale sale = new Sale();
    /** Title of the receipt (e.g. Tax Invoice). */
    private String title = "";
    /** Name of the business. */
    private String name = "";
    /**
     * Address, phone, email and website each have several getters (plain, store and shop names)
     * but only one setter apiece.
     */
    private String address = "";
    private String phone = "";
    private String email = "";
    private String website = "";
    /** Tax number of the business. */
    private String taxNo = "";
    /** Logo printed at the top; null for none. */
    private Bitmap logo = null;
    /** Currency symbol of the business. */
    private String currency = "";
    /**
     * Subtitle, tagline, sub-footer and notes start empty like the other texts. Only subtitle has
     * a second getter name.
     */
    private String subtitle = "";
    private String tagline = "";
    private String subFooter = "";
    private String notes = "";

    public EstimateOptions getOptions() {
        return options;
    }

    /**
     * getConfig and getPrintSettings return the same options object, not a copy, so a change made
     * through one of them is seen through all of them.
     */
    public EstimateOptions getConfig() {
        return options;
    }

    public EstimateOptions getPrintSettings() {
        return options;
    }

    /**
     * Replaces the options object. A caller still holding the old object no longer changes this
     * receipt through it.
     */
    public void setOptions(EstimateOptions options) {
        this.options = options;
    }

    public void setPrintSettings(EstimateOptions options) {
        this.options = options;
    }

    /**
     * Returns the held sale itself, so changing it changes what this receipt prints.
     */
    public Sale getSale() {
        return sale;
    }

    public void setSale(Sale sale) {
        this.sale = sale;
    }

    /** setSale under the name PrintController uses when the payment changes the sale. */
    public void updateSale(Sale sale) {
        setSale(sale);
    }

    /**
     * The title has two getters; getOptionalTitle at the end also reads it.
     */
    public String getTitle() {
        return title;
    }

    public String getReceiptTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getStoreTitle() {
        return name;
    }

    public String getStoreName() {
        return name;
    }

    public String getShopName() {
        return name;
    }

    public String getHeading() {
        return name;
    }

    public String getBusinessName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getStoreAddress() {
        return address;
    }

    public String getShopAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public String getStorePhone() {
        return phone;
    }

    public String getShopPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getShopEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public String getStoreWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTaxNo() {
        return taxNo;
    }

    /**
     * Returns the bare tax number, the same value as the other tax getters, not a line built
     * around it.
     */
    public String getTaxLine() {
        return taxNo;
    }

    public String getVatNumber() {
        return taxNo;
    }

    public String getTaxNumber() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public Bitmap getStoreLogo() {
        return logo;
    }

    /**
     * Like getLogo, this and getLogoBitmap return null when no logo is set.
     */
    public Bitmap getBitmap() {
        return logo;
    }

    public Bitmap getLogoBitmap() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStoreSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getSubFooter() {
        return subFooter;
    }

    public void setSubFooter(String subFooter) {
        this.subFooter = subFooter;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /** The receipt title, or null when it is blank. */
    public String getOptionalTitle() {
        // The title is trimmed only for the blank test and is returned untrimmed. For example, "
        // Tax Invoice " comes back with its spaces, while "   " or "" give null. A null title,
        // left by setTitle(null), also gives null.
        return title == null || title.trim().isEmpty() ? null : title;
    }

}
