package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A supplier of the business, stored under its suppliers collection. Each setter also puts its
 * value into child, so child holds what was set for saving.
 */
@IgnoreExtraProperties
public class Supplier {
    public String id, name, phoneCode, number, email, note, address, pincode, website;
    /**
     * Labels of the supplier: the first entry maps each label title to its colour.
     */
    public List<Map<String, Object>> tags;
    public Timestamp uAt;
    public Map<String, Object> child = new HashMap<>();

    public Supplier() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        child.put("id", id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        child.put("name", name);
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
        child.put("phoneCode", phoneCode);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        child.put("number", number);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        child.put("email", email);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        child.put("note", note);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        child.put("address", address);
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
        child.put("pincode", pincode);
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
        child.put("website", website);
    }

    public List<Map<String, Object>> getTags() {
        return tags;
    }

    public void setTags(List<Map<String, Object>> tags) {
        this.tags = tags;
        child.put("tags", tags);
    }

    public Timestamp getuAt() {
        return uAt;
    }

    /**
     * Stamps the supplier with the current time as its update time.
     */
    public void setuAt() {
        this.uAt = Timestamp.now();
        child.put("uAt", uAt);
    }
}
