package com.synevik.library;

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;

import java.util.List;
import java.util.Map;

/**
 * libphonenumber's map from each country calling code to its region codes ("001" for a
 * non-geographic code).
 */
public final class CountryRegionCodes {

    private CountryRegionCodes() {
    }

    public static Map<Integer, List<String>> getCountryCodeToRegionCodeMap() {
        return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
    }
}
