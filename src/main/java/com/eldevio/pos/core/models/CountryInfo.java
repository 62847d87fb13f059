/*
 * Firestore-mappable country description holding a name, a country code, a default ISD code, an
 * ISO currency code, a number system and a list of timezone strings. IgnoreExtraProperties lets
 * documents carry extra fields, and every setter except setName rejects null, which keeps those
 * fields non-null through the setters.
 */
package com.eldevio.pos.core.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

/**
 * Every field but name starts non-null: the codes as empty strings and timezones as the list from
 * CollectionsKt.emptyList(). Callers can read them before any setter runs; name alone may be null.
 */
@IgnoreExtraProperties
public final class CountryInfo {
    private String name;
    private String countryCode = "";
    private String defaultIsdCode = "";
    private String defaultIsoCurrencyCode = "";
    private String defaultNumberSystem = "";
    /**
     * The starting list comes from Kotlin's emptyList and is read-only, so adding to it throws; a
     * caller that needs entries passes a new list to setTimezones.
     */
    private List<String> timezones = CollectionsKt.emptyList();

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getDefaultIsdCode() {
        return this.defaultIsdCode;
    }

    public final String getDefaultIsoCurrencyCode() {
        return this.defaultIsoCurrencyCode;
    }

    public final String getDefaultNumberSystem() {
        return this.defaultNumberSystem;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, not a copy, so a mutable list handed to setTimezones can
     * still be changed by whoever passed it.
     */
    public final List<String> getTimezones() {
        return this.timezones;
    }

    public final void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    public final void setDefaultIsdCode(String defaultIsdCode) {
        Intrinsics.checkNotNullParameter(defaultIsdCode, "<set-?>");
        this.defaultIsdCode = defaultIsdCode;
    }

    public final void setDefaultIsoCurrencyCode(String defaultIsoCurrencyCode) {
        Intrinsics.checkNotNullParameter(defaultIsoCurrencyCode, "<set-?>");
        this.defaultIsoCurrencyCode = defaultIsoCurrencyCode;
    }

    public final void setDefaultNumberSystem(String defaultNumberSystem) {
        Intrinsics.checkNotNullParameter(defaultNumberSystem, "<set-?>");
        this.defaultNumberSystem = defaultNumberSystem;
    }

    /**
     * Unlike the other setters, this one accepts null, matching the one field that has no starting
     * value.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setTimezones(List<String> timezones) {
        Intrinsics.checkNotNullParameter(timezones, "<set-?>");
        this.timezones = timezones;
    }

}
