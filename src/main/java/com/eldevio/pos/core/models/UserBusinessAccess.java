/*
 * Mutable per-business access record holding identifiers, descriptive strings, 31 boolean flags
 * and version counters, read and written through plain accessors. No method reads one field to
 * compute another, so a coarse flag such as invoice and a finer one such as invoiceCreate are
 * stored and returned separately, and any combination can be held. The cAt and uAt stamps follow
 * Firestore's ServerTimestamp rule, and the bSettings, cAt, oId and uAt accessors fix their stored
 * names with PropertyName.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

/**
 * Access record for one user in one business. Before any setter runs, bid is an empty string,
 * every other string and both Timestamp stamps are null, every boolean flag is false and the numeric
 * fields are 0. Any flag never set therefore reads false.
 */
public final class UserBusinessAccess {

    /**
     * The only string field that starts non-null; with setBid rejecting null, getBid never returns
     * null.
     */
    private String bid = "";

    /**
     * Kept separate from bid and oId; nothing here derives one of these three identifiers from
     * another.
     */
    private String id;

    /**
     * Unlike User, oId here starts null rather than empty. Its setter stores the value directly,
     * with no Intrinsics.checkNotNullParameter call.
     */
    private String oId;

    /**
     * Null at write time lets Firestore store the server's time; a value set through setCAt is
     * written instead.
     */
    @ServerTimestamp
    private Timestamp cAt;

    /**
     * Same rule as cAt, so a later write only gets a fresh server time if this is null when that
     * write happens.
     */
    @ServerTimestamp
    private Timestamp uAt;

    /**
     * type, icon, role, name and email are plain strings with no format check; each starts null
     * and stays null until its setter runs.
     */
    private String type;

    private String icon;

    private String role;

    private String name;

    private String email;

    /**
     * Independent of every other flag: setting admin true turns no other flag on, and no getter
     * consults it.
     */
    private boolean admin;

    /**
     * Coarse flag stored apart from invoiceView, invoiceReturn, invoiceCreate and invoiceEdit; for
     * example invoice false with invoiceCreate true is kept exactly as set.
     */
    private boolean invoice;

    /**
     * Same pattern for items: item sits beside itemView, itemCreate and itemEdit with no link
     * between them.
     */
    private boolean item;

    /**
     * customer likewise sits beside customerView, customerCreate and customerEdit, unlinked.
     */
    private boolean customer;

    /**
     * expense has a single finer companion, expenseAdd, also stored independently.
     */
    private boolean expense;

    private boolean staff;

    private boolean report;

    private boolean discount;

    private boolean gift;

    /**
     * The getter and setter carry PropertyName "bSettings", matching this field name exactly. The same
     * pairing applies to cAt, oId and uAt. Keep both annotations in step with the field if it is
     * renamed.
     */
    private boolean bSettings;

    private boolean sales;

    /**
     * free is one more independent flag; nothing here ties it to business or admin.
     */
    private boolean free;

    private boolean business;

    /**
     * The four sf-prefixed flags follow the same rule; none depends on the others or on business.
     */
    private boolean sfOrders;

    private boolean sfManageBanners;

    private boolean sfItemsPublish;

    private boolean sfSettings;

    private boolean invoiceView;

    private boolean invoiceReturn;

    private boolean invoiceCreate;

    private boolean invoiceEdit;

    private boolean itemView;

    private boolean itemCreate;

    private boolean itemEdit;

    private boolean customerView;

    private boolean customerCreate;

    private boolean customerEdit;

    private boolean expenseAdd;

    /**
     * Free-form string stored as given; nothing here checks its format.
     */
    private String by;

    /**
     * Held as a long, while version and v below are ints; values above the int range fit here but
     * not in those two.
     */
    private long appVersionCode;

    private int version;

    /**
     * v and version are distinct counters; no code here keeps them equal or derives one from the
     * other.
     */
    private int v;

    /**
     * The three sale flags at the end follow the same independent pattern as the others.
     */
    private boolean saleCredit;

    private boolean saleTax;

    private boolean saleChargers;

    public final boolean getAdmin() {
        return this.admin;
    }

    public final long getAppVersionCode() {
        return this.appVersionCode;
    }

    @PropertyName("bSettings")
    public final boolean getBSettings() {
        return this.bSettings;
    }

    public final String getBid() {
        return this.bid;
    }

    public final boolean getBusiness() {
        return this.business;
    }

    public final String getBy() {
        return this.by;
    }

    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final boolean getCustomer() {
        return this.customer;
    }

    public final boolean getCustomerCreate() {
        return this.customerCreate;
    }

    public final boolean getCustomerEdit() {
        return this.customerEdit;
    }

    public final boolean getCustomerView() {
        return this.customerView;
    }

    public final boolean getDiscount() {
        return this.discount;
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean getExpense() {
        return this.expense;
    }

    public final boolean getExpenseAdd() {
        return this.expenseAdd;
    }

    public final boolean getFree() {
        return this.free;
    }

    public final boolean getGift() {
        return this.gift;
    }

    public final String getIcon() {
        return this.icon;
    }

    /**
     * May return null, since id has no initial value and setId accepts null.
     */
    public final String getId() {
        return this.id;
    }

    public final boolean getInvoice() {
        return this.invoice;
    }

    public final boolean getInvoiceCreate() {
        return this.invoiceCreate;
    }

    public final boolean getInvoiceEdit() {
        return this.invoiceEdit;
    }

    public final boolean getInvoiceReturn() {
        return this.invoiceReturn;
    }

    public final boolean getInvoiceView() {
        return this.invoiceView;
    }

    public final boolean getItem() {
        return this.item;
    }

    public final boolean getItemCreate() {
        return this.itemCreate;
    }

    public final boolean getItemEdit() {
        return this.itemEdit;
    }

    public final boolean getItemView() {
        return this.itemView;
    }

    public final String getName() {
        return this.name;
    }

    @PropertyName("oId")
    public final String getOId() {
        return this.oId;
    }

    public final boolean getReport() {
        return this.report;
    }

    public final String getRole() {
        return this.role;
    }

    public final boolean getSaleChargers() {
        return this.saleChargers;
    }

    public final boolean getSaleCredit() {
        return this.saleCredit;
    }

    public final boolean getSaleTax() {
        return this.saleTax;
    }

    /**
     * Returns sales alone, a separate flag from saleCredit, saleTax and saleChargers.
     */
    public final boolean getSales() {
        return this.sales;
    }

    public final boolean getSfItemsPublish() {
        return this.sfItemsPublish;
    }

    public final boolean getSfManageBanners() {
        return this.sfManageBanners;
    }

    public final boolean getSfOrders() {
        return this.sfOrders;
    }

    public final boolean getSfSettings() {
        return this.sfSettings;
    }

    public final boolean getStaff() {
        return this.staff;
    }

    public final String getType() {
        return this.type;
    }

    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }

    public final int getV() {
        return this.v;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setAdmin(boolean value) {
        this.admin = value;
    }

    /**
     * Accepts any long, including zero or negative; no range check is applied.
     */
    public final void setAppVersionCode(long value) {
        this.appVersionCode = value;
    }

    @PropertyName("bSettings")
    public final void setBSettings(boolean value) {
        this.bSettings = value;
    }

    /**
     * setBid is the only setter in this class that passes its value through Intrinsics.checkNotNullParameter before storing
     * it.
     */
    public final void setBid(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.bid = value;
    }

    public final void setBusiness(boolean value) {
        this.business = value;
    }

    public final void setBy(String value) {
        this.by = value;
    }

    /**
     * Stores the given Timestamp, null included; null hands the next write's time back to the
     * server.
     */
    @PropertyName("cAt")
    public final void setCAt(Timestamp value) {
        this.cAt = value;
    }

    public final void setCustomer(boolean value) {
        this.customer = value;
    }

    public final void setCustomerCreate(boolean value) {
        this.customerCreate = value;
    }

    public final void setCustomerEdit(boolean value) {
        this.customerEdit = value;
    }

    public final void setCustomerView(boolean value) {
        this.customerView = value;
    }

    public final void setDiscount(boolean value) {
        this.discount = value;
    }

    public final void setEmail(String value) {
        this.email = value;
    }

    public final void setExpense(boolean value) {
        this.expense = value;
    }

    public final void setExpenseAdd(boolean value) {
        this.expenseAdd = value;
    }

    public final void setFree(boolean value) {
        this.free = value;
    }

    public final void setGift(boolean value) {
        this.gift = value;
    }

    public final void setIcon(String value) {
        this.icon = value;
    }

    public final void setId(String value) {
        this.id = value;
    }

    public final void setInvoice(boolean value) {
        this.invoice = value;
    }

    public final void setInvoiceCreate(boolean value) {
        this.invoiceCreate = value;
    }

    public final void setInvoiceEdit(boolean value) {
        this.invoiceEdit = value;
    }

    public final void setInvoiceReturn(boolean value) {
        this.invoiceReturn = value;
    }

    public final void setInvoiceView(boolean value) {
        this.invoiceView = value;
    }

    public final void setItem(boolean value) {
        this.item = value;
    }

    public final void setItemCreate(boolean value) {
        this.itemCreate = value;
    }

    public final void setItemEdit(boolean value) {
        this.itemEdit = value;
    }

    public final void setItemView(boolean value) {
        this.itemView = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    @PropertyName("oId")
    public final void setOId(String value) {
        this.oId = value;
    }

    public final void setReport(boolean value) {
        this.report = value;
    }

    public final void setRole(String value) {
        this.role = value;
    }

    public final void setSaleChargers(boolean value) {
        this.saleChargers = value;
    }

    public final void setSaleCredit(boolean value) {
        this.saleCredit = value;
    }

    public final void setSaleTax(boolean value) {
        this.saleTax = value;
    }

    public final void setSales(boolean value) {
        this.sales = value;
    }

    public final void setSfItemsPublish(boolean value) {
        this.sfItemsPublish = value;
    }

    public final void setSfManageBanners(boolean value) {
        this.sfManageBanners = value;
    }

    public final void setSfOrders(boolean value) {
        this.sfOrders = value;
    }

    public final void setSfSettings(boolean value) {
        this.sfSettings = value;
    }

    public final void setStaff(boolean value) {
        this.staff = value;
    }

    public final void setType(String value) {
        this.type = value;
    }

    @PropertyName("uAt")
    public final void setUAt(Timestamp value) {
        // Assigning a non-null Timestamp here means the next write stores that value in place of a
        // server time.
        this.uAt = value;
    }

    public final void setV(int value) {
        // Any int is accepted; setV and setVersion each touch only their own field.
        this.v = value;
    }

    public final void setVersion(int value) {
        // Stores the value without comparing it to the current one, so version can move backwards.
        this.version = value;
    }
}
