package com.eldevio.pos.common.model.Subscription;

import com.synevik.library.dw6;
import com.synevik.library.u22;

/**
 * All counts are boxed Integer and stay null until set, so a missing value differs from zero;
 * unboxing a null getter result throws NullPointerException.
 */
public class Benefits {
    @dw6("items")
    @u22
    private Integer items;
    @dw6("limitIncrease")
    @u22
    private LimitIncrease limitIncrease;
    @dw6("limitOverride")
    @u22
    private LimitOverride limitOverride;
    @dw6("reports")
    @u22
    private Integer reports;
    @dw6("users")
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
