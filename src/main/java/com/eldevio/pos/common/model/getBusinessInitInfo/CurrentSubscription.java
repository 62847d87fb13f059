/*
 * Gson reads the business's current subscription into this class from BusinessInitInfo's
 * currentSubscription key. It holds an end date, status flags, and product and provider ids, and
 * has no logic of its own.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class CurrentSubscription {

    /**
     * This is a boxed Long, so it is null when the key is absent or null. Unboxing it into a long
     * without a check throws NullPointerException.
     */
    @SerializedName("activeUntilDate")
    @u22
    private Long activeUntilDate;
    @SerializedName("id")
    @u22
    private String id;
    /**
     * The status flags are primitive booleans, so an omitted key reads as false, the same as an
     * explicit false. Nothing here keeps them mutually exclusive, so several can be true together.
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
     * productId and providerId are free-form strings. This class never checks them against Plan
     * ids or BusinessInitInfo's lastPlayBillingProductId.
     */
    @SerializedName("productId")
    @u22
    private String productId;
    @SerializedName("providerId")
    @u22
    private String providerId;

    public Long getActiveUntilDate() {
        return activeUntilDate;
    }

    public String getId() {
        return id;
    }

    public boolean getIsAccountHold() {
        return isAccountHold;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsAutoRenewing() {
        return isAutoRenewing;
    }

    public boolean getIsFreeTrial() {
        return isFreeTrial;
    }

    public boolean getIsGracePeriod() {
        return isGracePeriod;
    }

    public String getProductId() {
        return productId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setActiveUntilDate(Long activeUntilDate) {
        this.activeUntilDate = activeUntilDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAccountHold(boolean isAccountHold) {
        this.isAccountHold = isAccountHold;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAutoRenewing(boolean isAutoRenewing) {
        this.isAutoRenewing = isAutoRenewing;
    }

    public void setIsFreeTrial(boolean isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }

    public void setIsGracePeriod(boolean isGracePeriod) {
        this.isGracePeriod = isGracePeriod;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
