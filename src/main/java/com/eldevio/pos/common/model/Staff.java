package com.eldevio.pos.common.model;

import com.synevik.library.kj5;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.synevik.library.ot7;

@IgnoreExtraProperties
public class Staff {
    /**
     * Fields are public, so they can be read and written without the accessors. Every String
     * starts null.
     */
    public String bImage;
    public String oId;
    public String bName, by, role, email;
    public ot7 uAt;
    /**
     * Seven independent booleans, all false by default. They are read through getX rather than isX
     * accessors.
     */
    public boolean admin, report, item, discount, expense, invoice, customer;

    public String getBy() {
        return by;
    }

    public boolean getAdmin() {
        return admin;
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

    /**
     * Only the accessors for bImage, uAt, oId and bName carry this annotation, and each names its
     * field exactly. Their method names keep the lowercase second letter (getbImage, not
     * getBImage). Renaming one of these fields means changing the annotation string with it.
     */
    @kj5("bImage")
    public String getbImage() {
        return bImage;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    @kj5("uAt")
    public ot7 getuAt() {
        return uAt;
    }

    @kj5("oId")
    public String getoId() {
        return oId;
    }

    @kj5("bName")
    public String getbName() {
        return bName;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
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

    public void setRole(String role) {
        this.role = role;
    }
    @kj5("bImage")
    public void setbImage(String bImage) {
        this.bImage = bImage;
    }

    @kj5("uAt")
    public void setuAt(ot7 uAt) {
        this.uAt = uAt;
    }

    @kj5("oId")
    public void setoId(String oId) {
        this.oId = oId;
    }

    @kj5("bName")
    public void setbName(String bName) {
        this.bName = bName;
    }
}
