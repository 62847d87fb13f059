/*
 * Holds price precision and rounding options as a mutable bean whose setters store values without
 * range checks. Only roundingMode rejects null. No method here applies the rounding, so the values
 * take effect only through the code that reads them.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class SaleSettings {
    private int priceDecimalPrecision;
    private boolean roundingAlways;
    private double roundingStepSize;
    private boolean roundingOnCash;
    private boolean roundingEnabled;
    private String roundingMode;
    private boolean itemLevelRoundOff;
    private double itemLevelRoundoffStepSize;

    /**
     * Sets two decimals, a step of 1.0, mode "standard" and an item-level step of 0.0001. The four
     * boolean switches keep their false default, so roundingEnabled starts false.
     */
    public SaleSettings() {
        priceDecimalPrecision = 2;
        roundingStepSize = 1.0;
        roundingMode = "standard";
        itemLevelRoundoffStepSize = 0.0001;
    }

    public final int getPriceDecimalPrecision() {
        return priceDecimalPrecision;
    }

    /**
     * Any int is stored, including 0 or a negative value.
     */
    public final void setPriceDecimalPrecision(int value) {
        priceDecimalPrecision = value;
    }

    public final boolean getRoundingAlways() {
        return roundingAlways;
    }

    public final void setRoundingAlways(boolean value) {
        roundingAlways = value;
    }

    public final double getRoundingStepSize() {
        return roundingStepSize;
    }

    /**
     * Zero or negative step sizes are stored unchanged, and the same holds for
     * setItemLevelRoundoffStepSize.
     */
    public final void setRoundingStepSize(double value) {
        roundingStepSize = value;
    }

    public final boolean getRoundingOnCash() {
        return roundingOnCash;
    }

    public final void setRoundingOnCash(boolean value) {
        roundingOnCash = value;
    }

    public final boolean getRoundingEnabled() {
        return roundingEnabled;
    }

    public final void setRoundingEnabled(boolean value) {
        roundingEnabled = value;
    }

    public final String getRoundingMode() {
        return roundingMode;
    }

    public final void setRoundingMode(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        roundingMode = value;
    }

    public final boolean getItemLevelRoundOff() {
        return itemLevelRoundOff;
    }

    public final void setItemLevelRoundOff(boolean value) {
        itemLevelRoundOff = value;
    }

    public final double getItemLevelRoundoffStepSize() {
        return itemLevelRoundoffStepSize;
    }

    public final void setItemLevelRoundoffStepSize(double value) {
        itemLevelRoundoffStepSize = value;
    }
}
