package com.synevik.library;

/**
 * Gives libphonenumber's metadata for a region (by region code) or for a non-geographic country
 * calling code (libphonenumber's MetadataSource); null where there is none.
 */
public interface PhoneMetadataProvider {

    PhoneNumberMetadata getMetadataForRegion(String regionCode);

    PhoneNumberMetadata getMetadataForCountryCode(int countryCallingCode);
}
