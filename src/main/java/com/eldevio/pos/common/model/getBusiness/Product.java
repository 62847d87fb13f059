/*
 * Describes a subscription product read from JSON: its id, its name, its base usage limits, a
 * LimitIncrease holding a user count, and a LimitOverride. AddOn and FreeTrial each embed one, and
 * every field has a plain getter and setter.
 */
package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Product {
    @SerializedName("id")
    @u22
    private String id;
    @SerializedName("name")
    @u22
    private String name;
    /**
     * Stays null until set or present in the JSON, unlike the primitive counts inside it.
     */
    @SerializedName("limits")
    @u22
    private Limits limits;
    @SerializedName("limitIncrease")
    @u22
    private LimitIncrease limitIncrease;
    @SerializedName("limitOverride")
    @u22
    private LimitOverride limitOverride;

    public String getId() {
        return id;
    }

    public LimitIncrease getLimitIncrease() {
        return limitIncrease;
    }

    public LimitOverride getLimitOverride() {
        return limitOverride;
    }

    public Limits getLimits() {
        return limits;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitIncrease(LimitIncrease limitIncrease) {
        this.limitIncrease = limitIncrease;
    }

    public void setLimitOverride(LimitOverride limitOverride) {
        this.limitOverride = limitOverride;
    }

    public void setLimits(Limits limits) {
        this.limits = limits;
    }

    public void setName(String name) {
        this.name = name;
    }
}
