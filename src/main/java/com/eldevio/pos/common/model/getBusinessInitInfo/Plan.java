/*
 * Gson reads one entry of BusinessInitInfo's plans list into this class: identity and text, a
 * currency, a Price and two benefit sets. BusinessInitInfo's getDisplayName compares id with
 * currentPlanId, ignoring case, and uses displayName on a match.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Plan {

    @SerializedName("benefits")
    @u22
    private Benefits benefits;
    /**
     * currency is held apart from Price, whose amounts carry no currency of their own. Read the
     * two together.
     */
    @SerializedName("currency")
    @u22
    private String currency;
    @SerializedName("description")
    @u22
    private String description;
    /**
     * If a matched plan has a null displayName, getDisplayName's string concatenation yields "null
     * Plan".
     */
    @SerializedName("displayName")
    @u22
    private String displayName;
    /**
     * A null id never matches in getDisplayName, because equalsIgnoreCase returns false for a null
     * argument.
     */
    @SerializedName("id")
    @u22
    private String id;
    /**
     * offerBenefits and offerDescription are null when the plan has no offer keys, so check them
     * before use.
     */
    @SerializedName("offerBenefits")
    @u22
    private OfferBenefits offerBenefits;
    @SerializedName("offerDescription")
    @u22
    private String offerDescription;
    @SerializedName("price")
    @u22
    private Price price;

    public Benefits getBenefits() {
        return benefits;
    }

    public String getCurrency() {
        return currency;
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

    public OfferBenefits getOfferBenefits() {
        return offerBenefits;
    }

    public String getOfferDescription() {
        return offerDescription;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfferBenefits(OfferBenefits offerBenefits) {
        this.offerBenefits = offerBenefits;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}
