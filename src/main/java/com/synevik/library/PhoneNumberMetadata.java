package com.synevik.library;

import com.google.i18n.phonenumbers.Phonemetadata;

/**
 * The phone number metadata of one region or country calling code: libphonenumber's PhoneMetadata.
 */
public final class PhoneNumberMetadata {
    public final Phonemetadata.PhoneMetadata metadata;

    public PhoneNumberMetadata(Phonemetadata.PhoneMetadata metadata) {
        this.metadata = metadata;
    }

    public Phonemetadata.PhoneMetadata getMetadata() {
        return this.metadata;
    }

    public String getId() {
        return this.metadata.getId();
    }

    public int getCountryCode() {
        return this.metadata.getCountryCode();
    }
}
