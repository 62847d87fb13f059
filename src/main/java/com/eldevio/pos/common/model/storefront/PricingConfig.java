package com.eldevio.pos.common.model.storefront;

import com.synevik.library.l43;

/**
 * An unset globalTaxPercentage reads as 0.0, the same as an explicit zero.
 */
@l43
public class PricingConfig {
    public double globalTaxPercentage;

    public double getGlobalTaxPercentage() {
        return globalTaxPercentage;
    }

    public void setGlobalTaxPercentage(double globalTaxPercentage) {
        this.globalTaxPercentage = globalTaxPercentage;
    }
}
