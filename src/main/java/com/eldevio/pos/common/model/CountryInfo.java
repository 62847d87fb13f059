/*
 * Holds a country's default ISD code, ISO currency code, number system, name and list of time
 * zones, mapped to and from Firestore documents. The no-argument constructor and the getter and
 * setter pairs let Firestore build and fill an instance. IgnoreExtraProperties makes Firestore
 * skip document fields that have no matching property.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class CountryInfo {
    public String defaultIsdCode;
    public String defaultIsoCurrencyCode;
    public String defaultNumberSystem;
    public String name;
    /**
     * Stored and returned as the same reference, so a caller editing the list changes this object;
     * null is allowed.
     */
    public List<String> timezones;

    public CountryInfo() {
    }

    /**
     * Stores each argument unchecked; any may be null.
     */
    public CountryInfo(String defaultIsdCode, String defaultIsoCurrencyCode, String defaultNumberSystem, String name, List<String> timezones) {
        this.defaultIsdCode = defaultIsdCode;
        this.defaultIsoCurrencyCode = defaultIsoCurrencyCode;
        this.defaultNumberSystem = defaultNumberSystem;
        this.name = name;
        this.timezones = timezones;
    }

    public String getDefaultIsdCode() {
        return defaultIsdCode;
    }

    public String getDefaultIsoCurrencyCode() {
        return defaultIsoCurrencyCode;
    }

    public String getDefaultNumberSystem() {
        return defaultNumberSystem;
    }

    public String getName() {
        return name;
    }

    public List<String> getTimezones() {
        return timezones;
    }

    public void setDefaultIsdCode(String defaultIsdCode) {
        this.defaultIsdCode = defaultIsdCode;
    }

    public void setDefaultIsoCurrencyCode(String defaultIsoCurrencyCode) {
        this.defaultIsoCurrencyCode = defaultIsoCurrencyCode;
    }

    public void setDefaultNumberSystem(String defaultNumberSystem) {
        this.defaultNumberSystem = defaultNumberSystem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimezones(List<String> timezones) {
        this.timezones = timezones;
    }
}
