/*
 * Maps a staff document in Firestore: the strings bImage, oId, bName, by, role and email, the uAt
 * Timestamp, and seven boolean flags. Each field is public and also has a getter and setter. Extra
 * document fields are ignored on read, and every flag is false until set.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

@IgnoreExtraProperties
public class Staff {
    public String bImage;
    public String oId;
    public String bName, by, role, email;
    public Timestamp uAt;
    /**
     * The flags default to false and use getX rather than isX getters. Firestore's bean mapping
     * accepts the get prefix for booleans as well.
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

    @PropertyName("bImage")
    public String getbImage() {
        return bImage;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    @PropertyName("uAt")
    public Timestamp getuAt() {
        return uAt;
    }

    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    @PropertyName("bName")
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
    /**
     * Each setter repeats the name given on its getter, so reads and writes use one key. Keep the
     * two annotations identical when renaming.
     */
    @PropertyName("bImage")
    public void setbImage(String bImage) {
        this.bImage = bImage;
    }

    @PropertyName("uAt")
    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }

    @PropertyName("oId")
    public void setoId(String oId) {
        this.oId = oId;
    }

    @PropertyName("bName")
    public void setbName(String bName) {
        this.bName = bName;
    }
}
