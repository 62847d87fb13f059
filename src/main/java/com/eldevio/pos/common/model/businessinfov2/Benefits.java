/*
 * Holds benefit counts read from JSON via Gson. The fields are primitive ints, so an absent key
 * reads back as 0 rather than null, and callers cannot tell a missing limit from an explicit zero.
 */
package com.eldevio.pos.common.model.businessinfov2;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.u22;

public class Benefits {
    @SerializedName("items")
    @u22
    private int items;
    @SerializedName("reports")
    @u22
    private int reports;
    /**
     * The JSON key sf_items maps to the camel-case field sfItems, while Entitlement reads the same
     * key into a field named sf_items.
     */
    @SerializedName("sf_items")
    @u22
    private int sfItems;
    @SerializedName("users")
    @u22
    private int users;

    public Benefits() {
    }

    public int getItems() {
        return items;
    }

    public int getReports() {
        return reports;
    }

    public int getSfItems() {
        return sfItems;
    }

    public int getUsers() {
        return users;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public void setReports(int reports) {
        this.reports = reports;
    }

    public void setSfItems(int sfItems) {
        this.sfItems = sfItems;
    }

    public void setUsers(int users) {
        this.users = users;
    }

}
