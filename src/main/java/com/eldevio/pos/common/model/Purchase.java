/*
 * Maps a purchase document from Firestore: bill, totals, quantities, mode, note, status, an image
 * list, a list of PurchaseItems, timestamps and s-prefixed fields. Fields are public and also
 * exposed through getters and setters. The fields whose second letter is uppercase use accessors
 * with a lowercase lead letter plus PropertyName annotations, so Firestore keeps the stored names
 * as written. Unknown stored fields are ignored on read.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

import java.util.List;

@IgnoreExtraProperties
public class Purchase {

    /**
     * Strings and lists default to null and numbers to 0; nothing here derives subtotal, tax,
     * discount or total from each other or from items.
     */
    public String bill;

    public double discount;

    public double quantity;

    public double quantityM;

    /**
     * Read through getSelf rather than isSelf; the bean property is still self.
     */
    public boolean self;

    public double subtotal;

    public double tax;

    public double total;

    /**
     * Both lists start null, so callers must check before iterating.
     */
    public List<String> images;

    public List<PurchaseItems> items;

    public String mode;

    public String note;

    public String status;

    /**
     * cAt, eDate and uAt are Firestore Timestamps, each with its own PropertyName pair below.
     */
    public Timestamp cAt;
    public Timestamp eDate;
    /**
     * Held as a plain string; nothing here ties it to the oId of the PurchaseItems entries.
     */
    public String oId;
    public String sEmail;
    public String sId;
    public String sName;
    public String sNumber;
    public String sPhoneCode;
    public Timestamp uAt;



    public String getBill() {
        return bill;
    }

    public double getDiscount() {
        return discount;
    }

    public List<String> getImages() {
        return images;
    }

    public List<PurchaseItems> getItems() {
        return items;
    }

    public String getMode() {
        return mode;
    }

    public String getNote() {
        return note;
    }

    /**
     * quantity and quantityM are separate doubles; neither is computed from the items list here.
     */
    public double getQuantity() {
        return quantity;
    }

    public double getQuantityM() {
        return quantityM;
    }

    public boolean getSelf() {
        return self;
    }

    /**
     * Accessors such as getsEmail and getoId keep the field's lowercase first letter. Each carries
     * a PropertyName value equal to the field name, and getter and setter must use the same value.
     */
    @PropertyName("sEmail")
    public String getsEmail() {
        return sEmail;
    }

    @PropertyName("sId")
    public String getsId() {
        return sId;
    }

    @PropertyName("sName")
    public String getsName() {
        return sName;
    }

    @PropertyName("sNumber")
    public String getsNumber() {
        return sNumber;
    }

    @PropertyName("sPhoneCode")
    public String getsPhoneCode() {
        return sPhoneCode;
    }

    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    public String getStatus() {
        return status;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

    @PropertyName("uAt")
    public Timestamp getuAt() {
        return uAt;
    }
    @PropertyName("eDate")
    public Timestamp geteDate() {
        return eDate;
    }

    @PropertyName("cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    /**
     * Setters assign directly with no null or range checks; negative amounts and null lists are
     * stored as given.
     */
    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Stores the caller's list reference itself, not a copy.
     */
    public void setItems(List<PurchaseItems> items) {
        this.items = items;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setQuantityM(double quantityM) {
        this.quantityM = quantityM;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    @PropertyName("sEmail")
    public void setsEmail(String sEmail) {
        this.sEmail = sEmail;
    }

    @PropertyName("sId")
    public void setsId(String sId) {
        this.sId = sId;
    }

    @PropertyName("sName")
    public void setsName(String sName) {
        this.sName = sName;
    }

    @PropertyName("sNumber")
    public void setsNumber(String sNumber) {
        this.sNumber = sNumber;
    }

    @PropertyName("sPhoneCode")
    public void setsPhoneCode(String sPhoneCode) {
        this.sPhoneCode = sPhoneCode;
    }

    @PropertyName("oId")
    public void setoId(String oId) {
        this.oId = oId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @PropertyName("uAt")
    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }

    @PropertyName("eDate")
    public void seteDate(Timestamp eDate) {
        this.eDate = eDate;
    }

    @PropertyName("cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }
}
