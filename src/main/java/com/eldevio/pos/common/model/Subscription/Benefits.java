/*
 * Holds a plan's benefit limits read from JSON through Gson's @SerializedName keys. Per-limit
 * adjustments sit in the nested LimitIncrease and LimitOverride objects. Every count is a boxed
 * Integer, so a key missing from the JSON leaves its field null rather than zero, and callers must
 * null-check before unboxing.
 */
package com.eldevio.pos.common.model.Subscription;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Benefits {
    @SerializedName("items")
    @u22
    private Integer items;
    /**
     * Stays null unless the JSON carries a limitIncrease object; that object's only field is a
     * users count.
     */
    @SerializedName("limitIncrease")
    @u22
    private LimitIncrease limitIncrease;
    @SerializedName("limitOverride")
    @u22
    private LimitOverride limitOverride;
    @SerializedName("reports")
    @u22
    private Integer reports;
    @SerializedName("users")
    @u22
    private Integer users;

    public Benefits() {
    }

    public Integer getItems() {
        return items;
    }

    public LimitIncrease getLimitIncrease() {
        return limitIncrease;
    }

    public LimitOverride getLimitOverride() {
        return limitOverride;
    }

    public Integer getReports() {
        return reports;
    }

    public Integer getUsers() {
        return users;
    }

    public void setItems(Integer items) {
        this.items = items;
    }

    public void setLimitIncrease(LimitIncrease limitIncrease) {
        this.limitIncrease = limitIncrease;
    }

    public void setLimitOverride(LimitOverride limitOverride) {
        this.limitOverride = limitOverride;
    }

    public void setReports(Integer reports) {
        this.reports = reports;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }
}
