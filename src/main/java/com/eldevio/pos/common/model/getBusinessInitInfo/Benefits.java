/*
 * Gson reads the plan benefit quotas into this class from JSON, and each SerializedName key
 * matches its field name. Plan holds one of these in its benefits field. OfferBenefits repeats the
 * same shape for a plan's offer.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Benefits {

    /**
     * The counts are primitive ints, so a response that omits a key leaves 0 rather than null.
     * Callers cannot tell an absent quota from a real zero.
     */
    @SerializedName("items")
    @u22
    private int items;
    /**
     * The nested limit objects stay null when their keys are absent, so check them before reading
     * users or items through them.
     */
    @SerializedName("limitIncrease")
    @u22
    private LimitIncrease limitIncrease;
    @SerializedName("limitOverride")
    @u22
    private LimitOverride limitOverride;
    @SerializedName("reports")
    @u22
    private int reports;
    @SerializedName("sf_items")
    @u22
    private int sf_items;
    @SerializedName("users")
    @u22
    private int users;

    public int getItems() {
        return items;
    }

    public LimitIncrease getLimitIncrease() {
        return limitIncrease;
    }

    public LimitOverride getLimitOverride() {
        return limitOverride;
    }

    public int getReports() {
        return reports;
    }

    public int getSf_items() {
        return sf_items;
    }

    public int getUsers() {
        return users;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public void setLimitIncrease(LimitIncrease limitIncrease) {
        this.limitIncrease = limitIncrease;
    }

    public void setLimitOverride(LimitOverride limitOverride) {
        this.limitOverride = limitOverride;
    }

    public void setReports(int reports) {
        this.reports = reports;
    }

    public void setSf_items(int sf_items) {
        this.sf_items = sf_items;
    }

    public void setUsers(int users) {
        this.users = users;
    }
}
