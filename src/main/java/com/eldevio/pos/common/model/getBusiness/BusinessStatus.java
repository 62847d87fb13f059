/*
 * Carries a business's subscription state as read from JSON: the current plan, usage limits,
 * blocked and free-trial flags, add-on ids and a limit type. Each field maps to the JSON key in
 * its SerializedName annotation, and the class only stores and returns values.
 */
package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.l43;
import com.synevik.library.u22;

import java.util.List;

@l43
public class BusinessStatus {
    @SerializedName("currentPlanId")
    @u22
    private String currentPlanId;
    @SerializedName("limits")
    @u22
    private Limits limits;
    /**
     * Boolean wrappers, so a key missing from the JSON leaves null rather than false; unboxing a
     * null value throws, so check for null first.
     */
    @SerializedName("isBlocked")
    @u22
    private Boolean isBlocked;
    @SerializedName("isFreeTrial")
    @u22
    private Boolean isFreeTrial;
    /**
     * Elements are typed as Object, so numbers and strings keep whatever type the JSON parser
     * gives untyped values; the list stays null until set.
     */
    @SerializedName("currentAddOnIds")
    @u22
    private List<Object> currentAddOnIds = null;
    @SerializedName("limitType")
    @u22
    private String limitType;
    /**
     * Reuses the Limits type, so the free-trial days left arrive as the same six counts.
     */
    @SerializedName("freeTrialLeftDays")
    @u22
    private Limits freeTrialLeftDays;

    public List<Object> getCurrentAddOnIds() {
        return currentAddOnIds;
    }

    public String getCurrentPlanId() {
        return currentPlanId;
    }

    public Limits getFreeTrialLeftDays() {
        return freeTrialLeftDays;
    }

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public Boolean getIsFreeTrial() {
        return isFreeTrial;
    }

    public String getLimitType() {
        return limitType;
    }

    public Limits getLimits() {
        return limits;
    }

    public void setCurrentAddOnIds(List<Object> currentAddOnIds) {
        this.currentAddOnIds = currentAddOnIds;
    }

    public void setCurrentPlanId(String currentPlanId) {
        this.currentPlanId = currentPlanId;
    }

    public void setFreeTrialLeftDays(Limits freeTrialLeftDays) {
        this.freeTrialLeftDays = freeTrialLeftDays;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsFreeTrial(Boolean isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setLimits(Limits limits) {
        this.limits = limits;
    }

}
