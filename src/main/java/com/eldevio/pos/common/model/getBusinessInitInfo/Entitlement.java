/*
 * Gson reads the entitled limits of the business into this class from BusinessInitInfo's
 * entitlement key.
 */
package com.eldevio.pos.common.model.getBusinessInitInfo;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Entitlement {

    /**
     * Unlike Benefits, these counts are boxed Integers, so an absent key gives null rather than 0.
     * Check them before unboxing.
     */
    @SerializedName("items")
    @u22
    private Integer items;
    /**
     * linkDomain is a primitive boolean, so it reads as false when the key is omitted.
     */
    @SerializedName("linkDomain")
    @u22
    private boolean linkDomain;
    @SerializedName("reports")
    @u22
    private Integer reports;
    @SerializedName("users")
    @u22
    private Integer users;

    public Integer getItems() {
        return items;
    }

    public boolean getLinkDomain() {
        return linkDomain;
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

    public void setLinkDomain(boolean linkDomain) {
        this.linkDomain = linkDomain;
    }

    public void setReports(Integer reports) {
        this.reports = reports;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }
}
