/*
 * Keeps the current business id in a KeyStore under the key business_id. Clearing the id writes
 * null to that key, and hasBusinessId treats a null id and an empty id alike as absent.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.Intrinsics;
import com.synevik.library.KeyStore;

public final class BusinessContext implements IBusinessContext {
    private final KeyStore keyStore;

    public BusinessContext(KeyStore keyStore) {
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        this.keyStore = keyStore;
    }

    @Override
    public void clearBusinessId() {
        keyStore.putString("business_id", null);
    }

    @Override
    public String getBusinessId() {
        return KeyStore.DefaultImpls.getString$default(keyStore, "business_id", null, 2, null);
    }

    @Override
    public boolean hasBusinessId() {
        CharSequence businessId = getBusinessId();
        // An empty string counts as no business, so after setBusinessId("") this returns false
        // even though a value is stored.
        return !(businessId == null || businessId.length() == 0);
    }

    @Override
    public void setBusinessId(String businessId) {
        this.keyStore.putString("business_id", businessId);
    }
}
