/*
 * Holds the storefront's contact fields as plain public strings with getters and setters.
 * IgnoreExtraProperties lets Firestore map a document that carries other fields without failing.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * The storefront's contact details shown to its customers: phone, WhatsApp number, email and
 * address.
 */
@IgnoreExtraProperties
public class Contact {

    /**
     * All four fields start as null and no method checks them, so callers must handle a missing
     * value.
     */
    public String phone;
    public String whatsappNumber;
    public String email;
    public String address;

    /**
     * Firestore needs this no-argument constructor to create the object when mapping a document.
     */
    public Contact() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
