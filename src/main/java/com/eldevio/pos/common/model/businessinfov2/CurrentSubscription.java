/*
 * Mirrors a subscription record from JSON, binding its expiry value, identifiers, store purchase
 * data and status flags through Gson @SerializedName keys. The status flags are stored as
 * primitive booleans but exposed through Boolean getters and setters. Values therefore autobox on
 * the way out and unbox on the way in. LastExpiredSubscription has the same shape except for
 * playProductSku.
 */
package com.eldevio.pos.common.model.businessinfov2;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class CurrentSubscription {

    /**
     * Kept as a primitive long, so an absent key leaves 0 rather than null, and there is no
     * separate marker for an unknown value.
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
    /**
     * The five is-prefixed flags default to false when their keys are missing, because the fields
     * are primitive.
     */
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
     * LastExpiredSubscription has no field for this key.
     */
    @SerializedName("playProductSku")
    @u22
    private String playProductSku;
    @SerializedName("playPurchaseToken")
    @u22
    private String playPurchaseToken;
    @SerializedName("productId")
    @u22
    private String productId;
    @SerializedName("providerId")
    @u22
    private String providerId;

    public CurrentSubscription() {
    }

    public long getActiveUntilDate() {
        return activeUntilDate;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the primitive flag autoboxed, so the result is never null even though the return
     * type is Boolean; the other four flag getters behave the same way.
     */
    public Boolean getIsAccountHold() {
        return isAccountHold;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsAutoRenewing() {
        return isAutoRenewing;
    }

    public Boolean getIsFreeTrial() {
        return isFreeTrial;
    }

    public Boolean getIsGracePeriod() {
        return isGracePeriod;
    }

    public String getPlayProductSku() {
        return playProductSku;
    }

    public String getPlayPurchaseToken() {
        return playPurchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setActiveUntilDate(long activeUntilDate) {
        this.activeUntilDate = activeUntilDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unboxes its argument on assignment, so passing null throws NullPointerException; the same
     * holds for every Boolean setter in this class.
     */
    public void setIsAccountHold(Boolean isAccountHold) {
        this.isAccountHold = isAccountHold;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAutoRenewing(Boolean isAutoRenewing) {
        this.isAutoRenewing = isAutoRenewing;
    }

    public void setIsFreeTrial(Boolean isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }

    public void setIsGracePeriod(Boolean isGracePeriod) {
        this.isGracePeriod = isGracePeriod;
    }

    public void setPlayProductSku(String playProductSku) {
        this.playProductSku = playProductSku;
    }

    public void setPlayPurchaseToken(String playPurchaseToken) {
        this.playPurchaseToken = playPurchaseToken;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

}
