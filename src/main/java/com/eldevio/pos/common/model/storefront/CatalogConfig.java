/*
 * Holds one flag, enableVariantGrouping, stored in Firestore; it stays false unless the
 * constructor, the setter or mapping sets it.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class CatalogConfig {

   public boolean enableVariantGrouping;

    public CatalogConfig(boolean enableVariantGrouping) {
        this.enableVariantGrouping = enableVariantGrouping;
    }

    /**
     * No-arg form, needed for Firestore mapping.
     */
    public CatalogConfig() {
    }

    public boolean getEnableVariantGrouping() {
        return enableVariantGrouping;
    }

    public void setEnableVariantGrouping(boolean enableVariantGrouping) {
        this.enableVariantGrouping = enableVariantGrouping;
    }
}
