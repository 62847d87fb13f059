/*
 * Carries one store-wide tax percentage, 0.0 when unset, with extra document keys ignored by
 * Firestore.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PricingConfig {
    public double globalTaxPercentage;

    public double getGlobalTaxPercentage() {
        return globalTaxPercentage;
    }

    public void setGlobalTaxPercentage(double globalTaxPercentage) {
        this.globalTaxPercentage = globalTaxPercentage;
    }
}
