/*
 * Describes one product from JSON via Gson, combining display and identification text, currency
 * data, a period string, a nested Benefits and a nested Price. Both nested types resolve to the
 * businessinfov2 classes in this package, not the Subscription ones, since no import names them.
 * Every field is a reference type, so any absent key leaves null.
 */
package com.eldevio.pos.common.model.businessinfov2;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Product {
    @SerializedName("benefits")
    @u22
    private Benefits benefits;
    @SerializedName("currency")
    @u22
    private String currency;
    @SerializedName("currencySymbol")
    @u22
    private String currencySymbol;
    @SerializedName("description")
    @u22
    private String description;
    @SerializedName("displayName")
    @u22
    private String displayName;
    @SerializedName("id")
    @u22
    private String id;
    /**
     * A boxed Boolean, unlike the primitive flags in CurrentSubscription, so getIntroductory can
     * return null and must not be unboxed without a check.
     */
    @SerializedName("introductory")
    @u22
    private Boolean introductory;
    /**
     * Stored as a plain String; nothing here parses or validates it.
     */
    @SerializedName("period")
    @u22
    private String period;
    @SerializedName("planId")
    @u22
    private String planId;
    /**
     * This Price carries regular and special doubles, not the P1M and P1Y amounts of the
     * Subscription package's Price.
     */
    @SerializedName("price")
    @u22
    private Price price;

    public Product() {
    }

    public Benefits getBenefits() {
        return benefits;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public Boolean getIntroductory() {
        return introductory;
    }

    public String getPeriod() {
        return period;
    }

    public String getPlanId() {
        return planId;
    }

    public Price getPrice() {
        return price;
    }

    public void setBenefits(Benefits benefits) {
        this.benefits = benefits;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroductory(Boolean introductory) {
        this.introductory = introductory;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

}
