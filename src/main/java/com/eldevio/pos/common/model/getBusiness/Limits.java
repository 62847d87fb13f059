package com.eldevio.pos.common.model.getBusiness;

import com.synevik.library.dw6;
import com.synevik.library.l43;
import com.synevik.library.u22;

/**
 * Count per resource kind, as whole numbers. Fields left unset read as 0, so 0 can mean either
 * unset or a real limit of zero. BusinessStatus also uses this type for trial days left.
 */
@l43
public class Limits {
    @dw6("items")
    @u22
    private long items;
    @dw6("receipts")
    @u22
    private long receipts;
    @dw6("reports")
    @u22
    private long reports;
    @dw6("staff")
    @u22
    private long staff;
    @dw6("customers")
    @u22
    private long customers;
    @dw6("users")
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
