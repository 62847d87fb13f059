/*
 * Maps a staff account document in Firestore. It holds string ids, name and email, a coarse group
 * of boolean flags (item, invoice, customer and others), a finer group (itemCreate, invoiceView,
 * sfOrders and others), two ints v and version, and gift and free flags. The class only stores
 * values. Each flag is independent and false until set, so no flag implies another here. Extra
 * document fields are ignored when mapping.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class StaffAccount {
    public String bid,oId,id,name,email;
    /**
     * These 29 booleans start false, so when a document lacks one of them, the mapped object keeps
     * false for it.
     */
    public boolean admin,staff,business,bSettings,sales,item,invoice,customer,expense,report,discount,
            sfManageBanners,sfSettings,sfOrders,sfItemsPublish,saleTax,saleChargers,itemCreate,itemEdit,itemView,
    expenseAdd,customerCreate,customerEdit,customerView,invoiceCreate,invoiceEdit,invoiceView,saleCredit,invoiceReturn;
    public String by;
    public String type;
    /**
     * v and version are separate ints, both 0 by default. Nothing here keeps them equal or
     * ordered.
     */
    public int v,version;
    /**
     * gift and free default to false and are set independently of the other flags.
     */
    public boolean gift,free;

    /**
     * invoiceEdit is stored apart from the coarse invoice flag. Setting invoice does not change
     * it, and setting invoiceEdit does not change invoice.
     */
    public boolean getInvoiceEdit() {
        return invoiceEdit;
    }

    public void setInvoiceEdit(boolean invoiceEdit) {
        this.invoiceEdit = invoiceEdit;
    }

    /**
     * getItemCreate sits here while setItemCreate appears further down. Both still read and write
     * the one itemCreate field.
     */
    public boolean getItemCreate() {
        return itemCreate;
    }
    public boolean getInvoiceView() {
        return invoiceView;
    }

    public void setInvoiceView(boolean invoiceView) {
        this.invoiceView = invoiceView;
    }

    public boolean getItemEdit() {
        return itemEdit;
    }

    public void setItemEdit(boolean itemEdit) {
        this.itemEdit = itemEdit;
    }

    public boolean getItemView() {
        return itemView;
    }

    public void setItemView(boolean itemView) {
        this.itemView = itemView;
    }

    /**
     * expenseAdd is the only fine-grained expense flag, and it is stored separately from the
     * coarse expense flag.
     */
    public boolean getExpenseAdd() {
        return expenseAdd;
    }

    public void setExpenseAdd(boolean expenseAdd) {
        this.expenseAdd = expenseAdd;
    }

    public boolean getCustomerCreate() {
        return customerCreate;
    }

    public void setCustomerCreate(boolean customerCreate) {
        this.customerCreate = customerCreate;
    }

    public boolean getCustomerEdit() {
        return customerEdit;
    }

    public void setCustomerEdit(boolean customerEdit) {
        this.customerEdit = customerEdit;
    }

    public boolean getCustomerView() {
        return customerView;
    }

    public void setCustomerView(boolean customerView) {
        this.customerView = customerView;
    }

    public boolean getInvoiceCreate() {
        return invoiceCreate;
    }

    public void setInvoiceCreate(boolean invoiceCreate) {
        this.invoiceCreate = invoiceCreate;
    }

    public void setItemCreate(boolean itemCreate) {
        this.itemCreate = itemCreate;
    }

    /**
     * setV and setVersion write different fields, so updating one leaves the other unchanged.
     */
    public void setV(int v) {
        this.v = v;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * type is a free string, and no set of allowed values is checked here.
     */
    public String getType() {
        return type;
    }

    public int getV() {
        return v;
    }

    public int getVersion() {
        return version;
    }

    public String getBy() {
        return by;
    }

    /**
     * Each coarse-group getter returns only its own field, so a true admin does not make any other
     * getter return true.
     */
    public boolean getAdmin() {
        return admin;
    }

    public boolean getBusiness() {
        return business;
    }

    public boolean getCustomer() {
        return customer;
    }

    public boolean getDiscount() {
        return discount;
    }

    public boolean getExpense() {
        return expense;
    }

    public boolean getInvoice() {
        return invoice;
    }

    public boolean getItem() {
        return item;
    }

    public boolean getReport() {
        return report;
    }

    public boolean getbSettings() {
        return bSettings;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getSales() {
        return sales;
    }

    /**
     * saleTax, saleChargers and saleCredit are read independently of sales. A caller gating a
     * feature has to check each flag it relies on.
     */
    public boolean getSaleTax() {
        return saleTax;
    }
    public boolean getSaleChargers() {
        return saleChargers;
    }

    public boolean getSaleCredit() {
        return saleCredit;
    }
    public boolean getInvoiceReturn() {
        return invoiceReturn;
    }


    public void setSaleChargers(boolean saleChargers) {
        this.saleChargers = saleChargers;
    }

    /**
     * sfItemsPublish, sfManageBanners, sfOrders and sfSettings form their own group, and none of
     * them is tied to another field.
     */
    public boolean getSfItemsPublish() {
        return sfItemsPublish;
    }

    public void setSfItemsPublish(boolean sfItemsPublish) {
        this.sfItemsPublish = sfItemsPublish;
    }

    public boolean getSfManageBanners() {
        return sfManageBanners;
    }

    public void setSfManageBanners(boolean sfManageBanners) {
        this.sfManageBanners = sfManageBanners;
    }

    public boolean getSfOrders() {
        return sfOrders;
    }

    public void setSfOrders(boolean sfOrders) {
        this.sfOrders = sfOrders;
    }

    public boolean getSfSettings() {
        return sfSettings;
    }

    public void setSfSettings(boolean sfSettings) {
        this.sfSettings = sfSettings;
    }

    public void setSaleCredit(boolean saleCredit) {
        this.saleCredit = saleCredit;
    }
    public void setInvoiceReturn(boolean invoiceReturn) {
        this.invoiceReturn = invoiceReturn;
    }
    public boolean getGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public boolean getFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setSaleTax(boolean saleTax) {
        this.saleTax = saleTax;
    }

    public void setSales(boolean sales) {
        this.sales = sales;
    }

    public void setStaff(boolean staff) {
        this.staff = staff;
    }

    public boolean getStaff() {
        return staff;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpense(boolean expense) {
        this.expense = expense;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

    public void setReport(boolean report) {
        this.report = report;
    }

    public void setbSettings(boolean bSettings) {
        this.bSettings = bSettings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    @PropertyName("oId")
    public void setoId(String oId) {
        this.oId = oId;
    }

    /**
     * bid, like id, is an unchecked string, so null or empty values are stored as given.
     */
    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
