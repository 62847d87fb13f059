/*
 * Holds the ordering customer's details as plain strings that Firestore maps to and from the
 * order. Any fields the class lacks are ignored.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * The customer who placed a storefront order: name, email, and phone with its dial code.
 */
@IgnoreExtraProperties
public class PersonalDetails {

    public String fullName;
    public String email;
    /**
     * The dial code is kept apart from the number, so showing a full phone number needs both of
     * them joined.
     */
    public String phoneDialCode;
    public String phone;

    /**
     * Firestore needs this empty constructor for mapping.
     */
    public PersonalDetails() {
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneDialCode() {
        return phoneDialCode;
    }

    public void setPhoneDialCode(String phoneDialCode) {
        this.phoneDialCode = phoneDialCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
