/*
 * Gson maps the business init info response onto this class: status flags, the current plan and
 * add-on ids, the current subscription, entitlement, free-trial data, and the plans and add-ons on
 * offer. Gson fills the private fields directly through their SerializedName keys, so the getters
 * and setters serve only app code. getDisplayName is the one method with logic. It joins
 * currentPlanId to the plans list to build a readable plan label.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.l43;
import com.synevik.library.u22;

import java.util.List;

@l43
public class BusinessInitInfo {
    @SerializedName("canClaimFreeTrial")
    @u22
    private boolean canClaimFreeTrial;
    /**
     * The explicit null initializers equal the defaults. When a key is missing from the response,
     * these lists stay null rather than empty, so callers must check them before iterating.
     */
    @SerializedName("addOns")
    @u22
    private List<AddOn> addOns = null;
    @SerializedName("currentAddOnIds")
    @u22
    private List<String> currentAddOnIds = null;
    @SerializedName("currentPlanId")
    @u22
    private String currentPlanId;
    @SerializedName("currentSubscription")
    @u22
    private CurrentSubscription currentSubscription;
    @SerializedName("currentSubscriptionPeriod")
    @u22
    private String currentSubscriptionPeriod;
    @SerializedName("entitlement")
    @u22
    private Entitlement entitlement;
    @SerializedName("freeTrial")
    @u22
    private FreeTrial freeTrial;
    /**
     * This is a boxed Integer, so it is null when the key is absent or null. Unboxing it into an
     * int without a check throws NullPointerException.
     */
    @SerializedName("freeTrialRemainingDays")
    @u22
    private Integer freeTrialRemainingDays;
    /**
     * The flags are primitive booleans, so an omitted key reads as false. This is the same value
     * as an explicit false.
     */
    @SerializedName("isBlocked")
    @u22
    private boolean isBlocked;
    @SerializedName("isFreeLitePlanClaimed")
    @u22
    private boolean isFreeLitePlanClaimed;
    @SerializedName("isFreeLitePlanEligible")
    @u22
    private boolean isFreeLitePlanEligible;
    @SerializedName("isFreeTrial")
    @u22
    private boolean isFreeTrial;
    @SerializedName("isSubscriptionsEnabled")
    @u22
    private boolean isSubscriptionsEnabled;
    /**
     * limitType is kept as a raw string, and no value is checked or mapped in this class.
     */
    @SerializedName("limitType")
    @u22
    private String limitType;
    @SerializedName("plans")
    @u22
    private List<Plan> plans = null;
    /**
     * Gson overwrites the null initializer only when the key is present. Nothing in this class
     * compares this value to currentSubscription's productId.
     */
    @SerializedName("lastPlayBillingProductId")
    @u22
    private String lastPlayBillingProductId = null;

    /**
     * The label starts from currentPlanId. For each plan whose id equals the current value,
     * ignoring case, the value is replaced with that plan's displayName, and " Plan" is appended
     * at the end. Example: currentPlanId "pro" and a plan {id "PRO", displayName "Professional"}
     * give "Professional Plan"; with no match the result is "pro Plan". Both currentPlanId and
     * plans must be non-null, or the loop throws NullPointerException.
     */
    public String getDisplayName() {
        String planId = currentPlanId;
        // The loop does not stop at the first match. Each later plan is compared against the name
        // already substituted, not against the original id.
        for (Plan plan : plans) {
            if (planId.equalsIgnoreCase(plan.getId())) {
                planId = plan.getDisplayName();
            }
        }
        planId = planId + " Plan";
        return planId;
    }

    public List<AddOn> getAddOns() {
        return addOns;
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

    public CurrentSubscription getCurrentSubscription() {
        return currentSubscription;
    }

    public String getCurrentSubscriptionPeriod() {
        return currentSubscriptionPeriod;
    }

    public Entitlement getEntitlement() {
        return entitlement;
    }

    public FreeTrial getFreeTrial() {
        return freeTrial;
    }

    public Integer getFreeTrialRemainingDays() {
        return freeTrialRemainingDays;
    }

    public boolean getIsBlocked() {
        return isBlocked;
    }

    public boolean getIsFreeLitePlanClaimed() {
        return isFreeLitePlanClaimed;
    }

    public boolean getIsFreeLitePlanEligible() {
        return isFreeLitePlanEligible;
    }

    public boolean getIsFreeTrial() {
        return isFreeTrial;
    }

    public String getLastPlayBillingProductId() {
        return lastPlayBillingProductId;
    }

    public String getLimitType() {
        return limitType;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    /**
     * This accessor pair drops the "Is" prefix used by the other flag accessors. Gson binds fields
     * by their SerializedName keys, so accessor names have no effect on parsing.
     */
    public boolean getSubscriptionsEnabled() {
        return isSubscriptionsEnabled;
    }

    public void setAddOns(List<AddOn> addOns) {
        this.addOns = addOns;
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

    public void setCurrentSubscription(CurrentSubscription currentSubscription) {
        this.currentSubscription = currentSubscription;
    }

    public void setCurrentSubscriptionPeriod(String currentSubscriptionPeriod) {
        this.currentSubscriptionPeriod = currentSubscriptionPeriod;
    }

    public void setEntitlement(Entitlement entitlement) {
        this.entitlement = entitlement;
    }

    public void setFreeTrial(FreeTrial freeTrial) {
        this.freeTrial = freeTrial;
    }

    public void setFreeTrialRemainingDays(Integer freeTrialRemainingDays) {
        this.freeTrialRemainingDays = freeTrialRemainingDays;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsFreeLitePlanClaimed(boolean isFreeLitePlanClaimed) {
        this.isFreeLitePlanClaimed = isFreeLitePlanClaimed;
    }

    public void setIsFreeLitePlanEligible(boolean isFreeLitePlanEligible) {
        this.isFreeLitePlanEligible = isFreeLitePlanEligible;
    }

    public void setIsFreeTrial(boolean isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }


    public void setLastPlayBillingProductId(String lastPlayBillingProductId) {
        this.lastPlayBillingProductId = lastPlayBillingProductId;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setPlans(List<Plan> plans) {
        this.plans = plans;
    }

    public void setSubscriptionsEnabled(boolean subscriptionsEnabled) {
        isSubscriptionsEnabled = subscriptionsEnabled;
    }

}
