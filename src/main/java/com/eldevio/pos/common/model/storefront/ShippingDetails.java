/*
 * Holds a delivery address as six plain strings that Firestore reads and writes by field name. The
 * setters and getters do no checks or formatting, and extra document fields are ignored.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Where a storefront order is to be delivered.
 */
@IgnoreExtraProperties
public class ShippingDetails {

    /**
     * Any part of the address may be null when the order document lacks that field.
     */
    public String apartment;
    public String streetName;
    public String city;
    public String state;
    /**
     * The zip code is held as a string, so leading zeros and letters in postal codes are kept.
     */
    public String zipCode;
    public String country;

    /**
     * Firestore needs this empty constructor for mapping.
     */
    public ShippingDetails() {
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
