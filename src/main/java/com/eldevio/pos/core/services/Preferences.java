/*
 * Typed getters and setters over a KeyStore for app settings: a per-business SMS flag, a country
 * code and name with a fallback, and a default estimate printer id. The selected business is read
 * from the same business_id key that BusinessContext writes, so the SMS flag follows whichever
 * business is currently set there.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.Intrinsics;
import com.synevik.library.KeyStore;

public final class Preferences {
    private final String KEY_DEFAULT_ESTIMATE_PRINTER_ID;
    private final KeyStore keyStore;

    public Preferences(KeyStore keyStore) {
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        this.keyStore = keyStore;
        this.KEY_DEFAULT_ESTIMATE_PRINTER_ID = "default_estimate_printer_id";
    }

    public final boolean getSmsSendEnabled() {
        String selectedBusinessId = getSelectedBusinessId();
        if (selectedBusinessId == null) {
            return false;
        }
        // The key is the business id with a fixed suffix appended; for example, id "b42" reads the
        // key "b42SendInternetSMS". With no business selected, the method returns false without
        // reading the store.
        return this.keyStore.getBoolean(selectedBusinessId + "SendInternetSMS", false);
    }

    public final void putSmsSendEnabled(boolean enabled) {
        String selectedBusinessId = getSelectedBusinessId();
        if (selectedBusinessId == null) {
            // Writing needs a selected business because the key is built from its id; reading in
            // the same state just returns false.
            throw new IllegalStateException("Business Id is not available");
        }
        this.keyStore.putBoolean(selectedBusinessId + "SendInternetSMS", enabled);
    }

    public final String getSelectedBusinessId() {
        return KeyStore.DefaultImpls.getString$default(this.keyStore, "business_id", null, 2, null);
    }

    public final String getCountryCode() {
        String string = KeyStore.DefaultImpls.getString$default(this.keyStore, "_Settings_Country-countryCode", null, 2, null);
        // Falls back to "IN" when no country code is stored.
        return string == null ? "IN" : string;
    }

    public final String getCountryName() {
        String string = KeyStore.DefaultImpls.getString$default(this.keyStore, "_Settings_Country-country", null, 2, null);
        // The name falls back to the same "IN" string rather than to a full country name.
        return string == null ? "IN" : string;
    }

    public final String getDefaultEstimatePrinterId() {
        return this.keyStore.getString(this.KEY_DEFAULT_ESTIMATE_PRINTER_ID, null);
    }

    public final void putDefaultEstimatePrinterId(String printerId) {
        this.keyStore.putString(this.KEY_DEFAULT_ESTIMATE_PRINTER_ID, printerId);
    }
}
