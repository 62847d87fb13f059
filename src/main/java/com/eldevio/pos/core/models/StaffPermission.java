/*
 * Holds one staff member's permission set as a flat mutable bean with thirty-one boolean flags and
 * seven strings, and can go through Java serialization. Each getter returns only its own field,
 * and no method combines flags, so a true admin flag sets no other flag here. Only bSettings and
 * oId carry Firestore PropertyName keys; the other properties keep the names derived from their
 * accessors.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;

public final class StaffPermission implements Serializable {
    /**
     * Of the seven strings, only bid gets a value in the constructor. by, email, name, oId, id and
     * type start null, and their setters store null without complaint.
     */
    private String by;
    private String bid;
    private String email;
    private String name;
    /**
     * Every boolean starts false from Java's default, so a fresh instance reads false for every
     * flag until a setter runs.
     */
    private boolean bSettings;
    private boolean itemCreate;
    private boolean admin;
    private boolean customerCreate;
    private boolean expense;
    private boolean invoiceView;
    private boolean customer;
    private boolean report;
    private boolean invoiceReturn;
    private boolean saleTax;
    private boolean expenseAdd;
    private boolean customerView;
    private boolean sfItemsPublish;
    /**
     * sales is a separate field from saleTax, saleCredit and saleChargers, and each of the four is
     * read and written on its own.
     */
    private boolean sales;
    private boolean free;
    private boolean discount;
    private boolean itemEdit;
    private boolean customerEdit;
    private boolean business;
    private boolean gift;
    private boolean sfSettings;
    private boolean itemView;
    /**
     * item, itemView, itemEdit and itemCreate are four independent fields, so setting item leaves
     * the other three as they were. The invoice, customer and expense groups behave the same way.
     */
    private boolean item;
    private boolean invoice;
    private boolean sfManageBanners;
    private String oId;
    private String id;
    private boolean saleChargers;
    private boolean staff;
    private String type;
    private boolean sfOrders;
    private boolean saleCredit;
    private boolean invoiceEdit;
    private boolean invoiceCreate;

    /**
     * Sets only bid to an empty string, which keeps getBid non-null on a fresh instance, in line
     * with the null check in setBid.
     */
    public StaffPermission() {
        bid = "";
    }

    /**
     * PropertyName fixes the stored key as bSettings instead of the name the mapper would derive
     * from getBSettings. The same key on the setter keeps reads and writes on one document field.
     */
    @PropertyName("bSettings") public final boolean getBSettings() {
        return bSettings;
    }

    @PropertyName("bSettings") public final void setBSettings(boolean value) {
        bSettings = value;
    }

    public final boolean getItemCreate() {
        return itemCreate;
    }

    public final void setItemCreate(boolean value) {
        itemCreate = value;
    }

    public final boolean getAdmin() {
        return admin;
    }

    public final void setAdmin(boolean value) {
        admin = value;
    }

    public final boolean getCustomerCreate() {
        return customerCreate;
    }

    public final void setCustomerCreate(boolean value) {
        customerCreate = value;
    }

    public final boolean getExpense() {
        return expense;
    }

    public final void setExpense(boolean value) {
        expense = value;
    }

    public final boolean getInvoiceView() {
        return invoiceView;
    }

    public final void setInvoiceView(boolean value) {
        invoiceView = value;
    }

    public final boolean getCustomer() {
        return customer;
    }

    public final void setCustomer(boolean value) {
        customer = value;
    }

    public final boolean getReport() {
        return report;
    }

    public final void setReport(boolean value) {
        report = value;
    }

    public final boolean getInvoiceReturn() {
        return invoiceReturn;
    }

    public final void setInvoiceReturn(boolean value) {
        invoiceReturn = value;
    }

    public final boolean getSaleTax() {
        return saleTax;
    }

    public final void setSaleTax(boolean value) {
        saleTax = value;
    }

    public final boolean getExpenseAdd() {
        return expenseAdd;
    }

    public final void setExpenseAdd(boolean value) {
        expenseAdd = value;
    }

    public final boolean getCustomerView() {
        return customerView;
    }

    public final void setCustomerView(boolean value) {
        customerView = value;
    }

    public final boolean getSfItemsPublish() {
        return sfItemsPublish;
    }

    public final void setSfItemsPublish(boolean value) {
        sfItemsPublish = value;
    }

    public final boolean getSales() {
        return sales;
    }

    public final void setSales(boolean value) {
        sales = value;
    }

    public final boolean getFree() {
        return free;
    }

    public final void setFree(boolean value) {
        free = value;
    }

    public final boolean getDiscount() {
        return discount;
    }

    public final void setDiscount(boolean value) {
        discount = value;
    }

    public final boolean getItemEdit() {
        return itemEdit;
    }

    public final void setItemEdit(boolean value) {
        itemEdit = value;
    }

    public final boolean getCustomerEdit() {
        return customerEdit;
    }

    public final void setCustomerEdit(boolean value) {
        customerEdit = value;
    }

    public final boolean getBusiness() {
        return business;
    }

    public final void setBusiness(boolean value) {
        business = value;
    }

    public final boolean getGift() {
        return gift;
    }

    public final void setGift(boolean value) {
        gift = value;
    }

    public final boolean getSfSettings() {
        return sfSettings;
    }

    public final void setSfSettings(boolean value) {
        sfSettings = value;
    }

    public final boolean getItemView() {
        return itemView;
    }

    public final void setItemView(boolean value) {
        itemView = value;
    }

    public final boolean getItem() {
        return item;
    }

    public final void setItem(boolean value) {
        item = value;
    }

    public final boolean getInvoice() {
        return invoice;
    }

    public final void setInvoice(boolean value) {
        invoice = value;
    }

    public final boolean getSfManageBanners() {
        return sfManageBanners;
    }

    public final void setSfManageBanners(boolean value) {
        sfManageBanners = value;
    }

    /**
     * oId also carries matching PropertyName keys on its getter and setter. The other properties in this
     * class have no key.
     */
    @PropertyName("oId") public final String getOId() {
        return oId;
    }

    @PropertyName("oId") public final void setOId(String value) {
        oId = value;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        id = value;
    }

    public final boolean getSaleChargers() {
        return saleChargers;
    }

    public final void setSaleChargers(boolean value) {
        saleChargers = value;
    }

    public final boolean getStaff() {
        return staff;
    }

    public final void setStaff(boolean value) {
        staff = value;
    }

    public final String getType() {
        return type;
    }

    /**
     * type is a free string with no default and no check, so null or any text is stored unchanged.
     */
    public final void setType(String value) {
        type = value;
    }

    public final boolean getSfOrders() {
        return sfOrders;
    }

    public final void setSfOrders(boolean value) {
        sfOrders = value;
    }

    public final boolean getSaleCredit() {
        return saleCredit;
    }

    public final void setSaleCredit(boolean value) {
        saleCredit = value;
    }

    public final boolean getInvoiceEdit() {
        return invoiceEdit;
    }

    public final void setInvoiceEdit(boolean value) {
        invoiceEdit = value;
    }

    public final boolean getInvoiceCreate() {
        return invoiceCreate;
    }

    public final void setInvoiceCreate(boolean value) {
        invoiceCreate = value;
    }

    public final String getBid() {
        return bid;
    }

    /**
     * This is the only setter in this class that calls Intrinsics.checkNotNullParameter before storing its value.
     */
    public final void setBid(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        bid = value;
    }

    public final String getBy() {
        return by;
    }

    public final void setBy(String value) {
        by = value;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Like name and the other unguarded strings here, email can be set to null, and getEmail then
     * returns null.
     */
    public final void setEmail(String value) {
        email = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }
}
