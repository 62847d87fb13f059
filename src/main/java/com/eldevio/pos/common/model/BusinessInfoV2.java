/*
 * Holds a business's subscription, trial, extension and reseller state as read from JSON by Gson:
 * each SerializedName key fills the matching private field, and the public getters and setters
 * only read and write those fields. Nested values such as currentSubscription,
 * lastExpiredSubscription, entitlement, resellerInfo and the products list are separate model
 * types held as fields. Most booleans have get-prefixed getters, while allowFreePlan and
 * freeExtensionEnabled have is-prefixed ones, and canClaimFreeTrial has two getters.
 */
package com.eldevio.pos.common.model;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;
import com.eldevio.pos.common.model.businessinfov2.CurrentSubscription;
import com.eldevio.pos.common.model.businessinfov2.Entitlement;
import com.eldevio.pos.common.model.businessinfov2.LastExpiredSubscription;
import com.eldevio.pos.common.model.businessinfov2.Product;
import com.eldevio.pos.common.model.businessinfov2.ResellerInfo;

import java.util.List;

/**
 * Each field's SerializedName annotation carries a string equal to the field's own name, so renaming a field
 * does not change that string. Setters and getters copy references and check nothing. Day counts
 * and periods are kept exactly as given, including zero or negative values, and lists are returned
 * by reference, so callers share them.
 */
public class BusinessInfoV2 {
    /**
     * When the key is absent this stays false, as do the other booleans except allowFreePlan.
     */
    @SerializedName("subscriptionEnabled")
    @u22
    private boolean subscriptionEnabled;
    @SerializedName("canClaimFreeTrial")
    @u22
    private boolean canClaimFreeTrial;
    @SerializedName("freeTrialProductId")
    @u22
    private String freeTrialProductId;
    /**
     * Primitive, so when the JSON has no such key Gson leaves it at 0, the same value an explicit
     * 0 would give; freeTrialPeriod and freeExtensionRemainingDays behave the same way.
     */
    @SerializedName("freeTrialRemainingDays")
    @u22
    private int freeTrialRemainingDays;
    @SerializedName("freeTrialPeriod")
    @u22
    private int freeTrialPeriod;
    @SerializedName("limitType")
    @u22
    private String limitType;
    @SerializedName("lastPlayBillingProductId")
    @u22
    private String lastPlayBillingProductId;
    @SerializedName("playProductSku")
    @u22
    private String playProductSku;
    /**
     * The explicit null matches the default: getProducts returns null, not an empty list, when the
     * JSON has no products key.
     */
    @SerializedName("products")
    @u22
    private List<Product> products = null;
    @SerializedName("currentPlanId")
    @u22
    private String currentPlanId;
    @SerializedName("currentProductId")
    @u22
    private String currentProductId;
    @SerializedName("currentSubscriptionPeriod")
    @u22
    private String currentSubscriptionPeriod;
    @SerializedName("currentProductDisplayName")
    @u22
    private String currentProductDisplayName;
    @SerializedName("extend")
    @u22
    private boolean extend;
    /**
     * Like products, this stays null when the key is missing, so callers see null rather than an
     * empty list.
     */
    @SerializedName("currentAddOnIds")
    @u22
    private List<String> currentAddOnIds = null;
    /**
     * Null when the key is absent; no getter here substitutes a default object.
     */
    @SerializedName("currentSubscription")
    @u22
    private CurrentSubscription currentSubscription;
    @SerializedName("lastExpiredSubscription")
    @u22
    private LastExpiredSubscription lastExpiredSubscription;
    @SerializedName("freeTrial")
    @u22
    private boolean freeTrial;
    @SerializedName("entitlement")
    @u22
    private Entitlement entitlement;
  /**
   * Because the class has an implicit no-argument constructor, Gson runs this initializer before
   * filling fields. A JSON object without "allowFreePlan" therefore leaves it true, and only an
   * explicit false turns it off.
   */
  @SerializedName("allowFreePlan")
    @u22
    private boolean allowFreePlan = true;

    @SerializedName("blocked")
    @u22
    private boolean blocked;

    @SerializedName("resellerInfo")
    @u22
    private ResellerInfo resellerInfo;

    @SerializedName("freeExtensionRemainingDays")
    @u22
    private int freeExtensionRemainingDays;

    /**
     * Read through isFreeExtensionEnabled; there is no get-prefixed getter for it.
     */
    @SerializedName("freeExtensionEnabled")
    @u22
    private boolean freeExtensionEnabled ;


    public boolean getBlocked() {
        return blocked;
    }

    public boolean getCanClaimFreeTrial() {
        return canClaimFreeTrial;
    }

    public List<String> getCurrentAddOnIds() {
        return currentAddOnIds;
    }

    public String getCurrentPlanId() {
        return currentPlanId;
    }

    public String getCurrentProductDisplayName() {
        return currentProductDisplayName;
    }

    public String getCurrentProductId() {
        return currentProductId;
    }

    public CurrentSubscription getCurrentSubscription() {
        return currentSubscription;
    }

    public String getCurrentSubscriptionPeriod() {
        return currentSubscriptionPeriod;
    }

    public Entitlement getEntitlement() {
        return entitlement;
    }

    public boolean getExtend() {
        return extend;
    }

    public int getFreeExtensionRemainingDays() {
        return freeExtensionRemainingDays;
    }

    public boolean getFreeTrial() {
        return freeTrial;
    }

    public int getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public String getFreeTrialProductId() {
        return freeTrialProductId;
    }

    public int getFreeTrialRemainingDays() {
        return freeTrialRemainingDays;
    }

    /**
     * Reads the same field as getCanClaimFreeTrial, so the two always agree and
     * setCanClaimFreeTrial changes both.
     */
    public boolean getIsCanClaimFreeTrial() {
        return canClaimFreeTrial;
    }

    public LastExpiredSubscription getLastExpiredSubscription() {
        return lastExpiredSubscription;
    }

    public String getLastPlayBillingProductId() {
        return lastPlayBillingProductId;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getPlayProductSku() {
        return playProductSku;
    }

    public List<Product> getProducts() {
        return products;
    }

    public ResellerInfo getResellerInfo() {
        return resellerInfo;
    }

    public boolean getSubscriptionEnabled() {
        return subscriptionEnabled;
    }

    public void setAllowFreePlan(boolean allowFreePlan) {
        this.allowFreePlan = allowFreePlan;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setCanClaimFreeTrial(boolean canClaimFreeTrial) {
        this.canClaimFreeTrial = canClaimFreeTrial;
    }

    public void setCurrentAddOnIds(List<String> currentAddOnIds) {
        this.currentAddOnIds = currentAddOnIds;
    }

    public void setCurrentPlanId(String currentPlanId) {
        this.currentPlanId = currentPlanId;
    }

    public void setCurrentProductDisplayName(String currentProductDisplayName) {
        this.currentProductDisplayName = currentProductDisplayName;
    }

    public void setCurrentProductId(String currentProductId) {
        this.currentProductId = currentProductId;
    }

    public void setCurrentSubscription(CurrentSubscription currentSubscription) {
        this.currentSubscription = currentSubscription;
    }

    public void setCurrentSubscriptionPeriod(String currentSubscriptionPeriod) {
        this.currentSubscriptionPeriod = currentSubscriptionPeriod;
    }

    public void setEntitlement(Entitlement entitlement) {
        this.entitlement = entitlement;
    }

    public void setExtend(boolean extend) {
        this.extend = extend;
    }

    /**
     * Pairs with isFreeExtensionEnabled; a new instance starts with false.
     */
    public void setFreeExtensionEnabled(boolean freeExtensionEnabled) {
        this.freeExtensionEnabled = freeExtensionEnabled;
    }

    public void setFreeExtensionRemainingDays(int freeExtensionRemainingDays) {
        this.freeExtensionRemainingDays = freeExtensionRemainingDays;
    }

    public void setFreeTrial(boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    public void setFreeTrialPeriod(int freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public void setFreeTrialProductId(String freeTrialProductId) {
        this.freeTrialProductId = freeTrialProductId;
    }

    public void setFreeTrialRemainingDays(int freeTrialRemainingDays) {
        this.freeTrialRemainingDays = freeTrialRemainingDays;
    }

    public void setLastExpiredSubscription(LastExpiredSubscription lastExpiredSubscription) {
        this.lastExpiredSubscription = lastExpiredSubscription;
    }

    public void setLastPlayBillingProductId(String lastPlayBillingProductId) {
        this.lastPlayBillingProductId = lastPlayBillingProductId;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setPlayProductSku(String playProductSku) {
        this.playProductSku = playProductSku;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setResellerInfo(ResellerInfo resellerInfo) {
        this.resellerInfo = resellerInfo;
    }

    public void setSubscriptionEnabled(boolean subscriptionEnabled) {
        this.subscriptionEnabled = subscriptionEnabled;
    }
    /**
     * Returns true on a new instance because of the field initializer, and false only after
     * setAllowFreePlan(false) or a parse of "allowFreePlan": false.
     */
    public boolean isAllowFreePlan() {
        return allowFreePlan;
    }
    public boolean isFreeExtensionEnabled() {
        return freeExtensionEnabled;
    }


}
