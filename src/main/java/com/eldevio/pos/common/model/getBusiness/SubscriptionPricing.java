/*
 * Gathers subscription pricing data: an optional free trial, a list of plans, a list of add-ons,
 * payment provider names, a currency code, and whether that currency uses decimals. Fields bind to
 * JSON keys by SerializedName, and Plan comes from another model package. Lists start as null, so
 * a missing key leaves null rather than an empty list.
 */
package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;
import com.eldevio.pos.common.model.getBusinessInitInfo.Plan;

import java.util.List;

public class SubscriptionPricing {
    @SerializedName("freeTrial")
    @u22
    private FreeTrial freeTrial;
    @SerializedName("plans")
    @u22
    private List<Plan> plans = null;
    @SerializedName("addOns")
    @u22
    private List<AddOn> addOns = null;
    @SerializedName("currencyCode")
    @u22
    private String currencyCode;
    @SerializedName("providers")
    @u22
    private List<String> providers = null;
    /**
     * Bound to the key isDecimalCurrency, but read and written through getDecimalCurrency and
     * setDecimalCurrency; defaults to false.
     */
    @SerializedName("isDecimalCurrency")
    @u22
    private boolean isDecimalCurrency = false;
    @SerializedName("id")
    @u22
    private String id;

    public SubscriptionPricing() {
    }

    /**
     * Sets six fields; isDecimalCurrency is not a parameter and keeps its false default until
     * setDecimalCurrency is called.
     */
    public SubscriptionPricing(FreeTrial freeTrial, List<Plan> plans, List<AddOn> addOns, String id, String currencyCode, List<String> providers) {
        this.freeTrial = freeTrial;
        this.plans = plans;
        this.addOns = addOns;
        this.id = id;
        this.currencyCode = currencyCode;
        this.providers = providers;

    }

    public List<AddOn> getAddOns() {
        return addOns;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean getDecimalCurrency() {
        return isDecimalCurrency;
    }

    public FreeTrial getFreeTrial() {
        return freeTrial;
    }

    public String getId() {
        return id;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public List<String> getProviders() {
        return providers;
    }

    public void setAddOns(List<AddOn> addOns) {
        this.addOns = addOns;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDecimalCurrency(boolean decimalCurrency) {
        isDecimalCurrency = decimalCurrency;
    }

    public void setFreeTrial(FreeTrial freeTrial) {
        this.freeTrial = freeTrial;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }

    public void setProviders(List<String> providers) {
        this.providers = providers;
    }
}
