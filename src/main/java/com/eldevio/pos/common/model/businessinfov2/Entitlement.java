/*
 * Holds numeric limits and a linkDomain flag read from JSON via Gson. The fields are primitive, so
 * absent keys read as 0 or false, never null.
 */
package com.eldevio.pos.common.model.businessinfov2;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Entitlement {
    @SerializedName("items")
    @u22
    private int items;
    @SerializedName("linkDomain")
    @u22
    private boolean linkDomain;
    @SerializedName("reports")
    @u22
    private int reports;
    /**
     * The field and its accessors keep the JSON spelling sf_items, whereas Benefits maps the same
     * key to sfItems.
     */
    @SerializedName("sf_items")
    @u22
    private int sf_items;
    @SerializedName("users")
    @u22
    private int users;

    public Entitlement() {
    }

    public int getItems() {
        return items;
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

    /**
     * The boolean getter uses the is-prefix form, while the setter keeps the setLinkDomain form.
     */
    public boolean isLinkDomain() {
        return linkDomain;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public void setLinkDomain(boolean linkDomain) {
        this.linkDomain = linkDomain;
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
