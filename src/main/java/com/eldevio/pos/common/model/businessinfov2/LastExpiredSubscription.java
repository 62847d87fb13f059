/*
 * Describes a subscription record from JSON, bound through Gson @SerializedName. It uses the same
 * keys as CurrentSubscription except playProductSku. Flags are primitive booleans behind Boolean
 * accessors that convert explicitly with Boolean.valueOf and booleanValue. Absent keys leave 0,
 * false or null depending on the field's type.
 */
package com.eldevio.pos.common.model.businessinfov2;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class LastExpiredSubscription {
    /**
     * Read as a long; when the JSON omits activeUntilDate, the field stays 0.
     */
    @SerializedName("activeUntilDate")
    @u22
    private long activeUntilDate;

    @SerializedName("email")
    @u22
    private String email;

    @SerializedName("id")
    @u22
    private String id;

    @SerializedName("isAccountHold")
    @u22
    private boolean isAccountHold;

    @SerializedName("isActive")
    @u22
    private boolean isActive;

    @SerializedName("isAutoRenewing")
    @u22
    private boolean isAutoRenewing;

    @SerializedName("isFreeTrial")
    @u22
    private boolean isFreeTrial;

    @SerializedName("isGracePeriod")
    @u22
    private boolean isGracePeriod;

    /**
     * playPurchaseToken, productId and providerId are plain Strings and stay null when their keys
     * are missing.
     */
    @SerializedName("playPurchaseToken")
    @u22
    private String playPurchaseToken;

    @SerializedName("productId")
    @u22
    private String productId;

    @SerializedName("providerId")
    @u22
    private String providerId;

    public LastExpiredSubscription() {}

    public long getActiveUntilDate() {
        return this.activeUntilDate;
    }

    public String getEmail() {
        return this.email;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Boolean.valueOf returns one of the shared Boolean.TRUE or Boolean.FALSE instances, so none
     * of the five flag getters can return null.
     */
    public Boolean getIsAccountHold() {
        return Boolean.valueOf(this.isAccountHold);
    }

    public Boolean getIsActive() {
        return Boolean.valueOf(this.isActive);
    }

    public Boolean getIsAutoRenewing() {
        return Boolean.valueOf(this.isAutoRenewing);
    }

    public Boolean getIsFreeTrial() {
        return Boolean.valueOf(this.isFreeTrial);
    }

    public Boolean getIsGracePeriod() {
        return Boolean.valueOf(this.isGracePeriod);
    }

    public String getPlayPurchaseToken() {
        return this.playPurchaseToken;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public void setActiveUntilDate(long value) {
        this.activeUntilDate = value;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public void setId(String value) {
        this.id = value;
    }

    /**
     * booleanValue() dereferences the argument, so a null Boolean throws NullPointerException here
     * and in the other four flag setters; null is not treated as false.
     */
    public void setIsAccountHold(Boolean value) {
        this.isAccountHold = value.booleanValue();
    }

    public void setIsActive(Boolean value) {
        this.isActive = value.booleanValue();
    }

    public void setIsAutoRenewing(Boolean value) {
        this.isAutoRenewing = value.booleanValue();
    }

    public void setIsFreeTrial(Boolean value) {
        this.isFreeTrial = value.booleanValue();
    }

    public void setIsGracePeriod(Boolean value) {
        this.isGracePeriod = value.booleanValue();
    }

    public void setPlayPurchaseToken(String value) {
        this.playPurchaseToken = value;
    }

    public void setProductId(String value) {
        this.productId = value;
    }

    public void setProviderId(String value) {
        this.providerId = value;
    }
}
