package com.eldevio.pos.common.model.businessinfov2;

import com.synevik.library.dw6;
import com.synevik.library.u22;

/**
 * Benefits and Price here resolve to the businessinfov2 classes in this package, not the
 * Subscription classes of the same names.
 */
public class Product {
    /**
     * benefits and price are null until set; check them before reading nested values.
     */
    @dw6("benefits")
    @u22
    private Benefits benefits;
    @dw6("currency")
    @u22
    private String currency;
    @dw6("currencySymbol")
    @u22
    private String currencySymbol;
    @dw6("description")
    @u22
    private String description;
    @dw6("displayName")
    @u22
    private String displayName;
    @dw6("id")
    @u22
    private String id;
    /**
     * introductory is a boxed Boolean and can be null, unlike the primitive flags in the
     * subscription classes; unboxing a null throws NullPointerException.
     */
    @dw6("introductory")
    @u22
    private Boolean introductory;
    @dw6("period")
    @u22
    private String period;
    @dw6("planId")
    @u22
    private String planId;
    @dw6("price")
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
