/*
 * Holds one transaction record as plain mapped data: a by value, amount, plan, add-ons, status,
 * type, version, email, phone, note, country code and free-form details. @IgnoreExtraProperties
 * makes Firestore ignore stored keys that match no field or setter when it builds the object.
 * Every accessor only reads or writes its field, so a Transaction does no validation. The bId,
 * cAt, oId and uAt pairs differ from the others only in carrying @PropertyName tags.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

import java.util.List;
import java.util.Map;

@IgnoreExtraProperties
public class Transaction {
    /**
     * amount and version are primitives, so a record that lacks them reads as 0.0 and 0 rather
     * than null, and that cannot be told apart from a stored zero.
     */
    public double amount;
    public String by;
    public String email;
    public String note;
    public String phone;
    public String plan;
    public String status;
    public String type;
    public int version;
    public String countryCode;
    public String bId;
    /**
     * cAt and uAt are kept as Timestamp and returned as is, not converted to Date.
     */
    public Timestamp cAt;
    public String oId;
    public Timestamp uAt;
    /**
     * addOn and details stay null when unset. Each details entry maps String keys to untyped
     * values, so readers cast each value themselves.
     */
    public List<String> addOn;
    public List<Map<String, Object>> details;

    public List<String> getAddOn() {
        return addOn;
    }

    public double getAmount() {
        return amount;
    }

    public String getBy() {
        return by;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<Map<String, Object>> getDetails() {
        return details;
    }

    public String getEmail() {
        return email;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlan() {
        return plan;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setAddOn(List<String> addOn) {
        this.addOn = addOn;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDetails(List<Map<String, Object>> details) {
        this.details = details;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Each of bId, cAt, oId and uAt has the same PropertyName name on its getter and its setter, and that
     * name equals the field name. Keep these in step when renaming.
     */
    @PropertyName("bId")
    public String getbId() {
        return bId;
    }

    @PropertyName("bId")
    public void setbId(String bId) {
        this.bId = bId;
    }

    @PropertyName("cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    @PropertyName("cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    @PropertyName("oId")
    public void setoId(String oId) {
        this.oId = oId;
    }

    @PropertyName("uAt")
    public Timestamp getuAt() {
        return uAt;
    }

    @PropertyName("uAt")
    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }
}
