/*
 * Holds six usage counts: items, receipts, reports, staff, customers and users, each bound to its
 * JSON key. The type is reused for a business's limits, a product's limits and a business's
 * free-trial days left.
 */
package com.eldevio.pos.common.model.getBusiness;

import com.google.gson.annotations.SerializedName;
import com.synevik.library.l43;
import com.synevik.library.u22;

@l43
public class Limits {
    /**
     * Primitive longs, so any count missing from the JSON stays 0 and can't be told apart from an
     * explicit zero.
     */
    @SerializedName("items")
    @u22
    private long items;
    @SerializedName("receipts")
    @u22
    private long receipts;
    @SerializedName("reports")
    @u22
    private long reports;
    @SerializedName("staff")
    @u22
    private long staff;
    @SerializedName("customers")
    @u22
    private long customers;
    @SerializedName("users")
    @u22
    private long users;

    public long getCustomers() {
        return customers;
    }

    public long getItems() {
        return items;
    }

    public long getReceipts() {
        return receipts;
    }

    public long getReports() {
        return reports;
    }

    public long getStaff() {
        return staff;
    }

    public long getUsers() {
        return users;
    }

    public void setCustomers(long customers) {
        this.customers = customers;
    }

    public void setItems(long items) {
        this.items = items;
    }

    public void setReceipts(long receipts) {
        this.receipts = receipts;
    }

    public void setReports(long reports) {
        this.reports = reports;
    }

    public void setStaff(long staff) {
        this.staff = staff;
    }

    public void setUsers(long users) {
        this.users = users;
    }
}
