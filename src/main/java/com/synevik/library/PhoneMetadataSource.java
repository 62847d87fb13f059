/*
 * Supplies phone-number metadata by region code or by country calling code. It loads the data
 * through MetadataFiles, using a file prefix and a stream loader, and keeps the results in two
 * concurrent caches, one per key type. Country-code lookups are served only for non-geographic
 * calling codes.
 */
package com.synevik.library;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataSource implements PhoneMetadataProvider {

  public final String metadataPrefix;

  public final MetadataStreamLoader metadataLoader;

  public final ConcurrentHashMap<String, PhoneNumberMetadata> regionMetadataCache =
      new ConcurrentHashMap<>();
  public final ConcurrentHashMap<Integer, PhoneNumberMetadata> countryCodeMetadataCache =
      new ConcurrentHashMap<>();

  public PhoneMetadataSource(MetadataStreamLoader metadataLoader) {
    // Uses a fixed default resource prefix for the metadata files.
    this("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", metadataLoader);
  }

  public PhoneMetadataSource(String metadataPrefix, MetadataStreamLoader metadataLoader) {
    this.metadataPrefix = metadataPrefix;
    this.metadataLoader = metadataLoader;
  }


  @Override
  public PhoneNumberMetadata getMetadataForRegion(String regionCode) {
    return MetadataFiles.load(regionCode, regionMetadataCache, metadataPrefix, metadataLoader);
  }


  @Override
  public PhoneNumberMetadata getMetadataForCountryCode(int countryCallingCode) {
    // Codes that map to real regions return null here; only non-geographic codes are looked up.
    if (!isNonGeographicCountry(countryCallingCode)) {
      return null;
    }
    return MetadataFiles.load(countryCallingCode, countryCodeMetadataCache, metadataPrefix, metadataLoader);
  }

  public final boolean isNonGeographicCountry(int countryCallingCode) {
    List<String> regionCodes = CountryRegionCodes.getCountryCodeToRegionCodeMap().get(countryCallingCode);
    // True only when the code maps to exactly one region code, "001".
    return (regionCodes.size() == 1)
        && ("001".equals(regionCodes.get(0)));
  }
}
