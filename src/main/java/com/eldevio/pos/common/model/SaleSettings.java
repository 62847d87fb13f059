/*
 * Holds price and rounding options for a sale: decimal precision, whether and how totals are
 * rounded, and whether items are rounded individually with their own step. It only stores values,
 * and no rounding arithmetic is done here.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

public final class SaleSettings {
    private boolean itemLevelRoundOff;
    /**
     * The item-level step defaults to 1.0E-4, that is 0.0001, which is ten thousand times finer
     * than the default roundingStepSize of 1.0.
     */
    private double itemLevelRoundoffStepSize = 1.0E-4d;
    /**
     * Precision defaults to 2 decimal places. No setter checks ranges, so negative precision and
     * zero or negative step sizes are stored as given.
     */
    private int priceDecimalPrecision = 2;
    /**
     * All four rounding flags start false until set.
     */
    private boolean roundingAlways;
    private boolean roundingEnabled;
    /**
     * roundingMode defaults to "standard" and setRoundingMode rejects null. Any other string is
     * accepted without checking.
     */
    private String roundingMode = "standard";
    private boolean roundingOnCash;
    private double roundingStepSize = 1.0d;

    public final int getPriceDecimalPrecision() {
        return this.priceDecimalPrecision;
    }

    public final void setPriceDecimalPrecision(int priceDecimalPrecision) {
        this.priceDecimalPrecision = priceDecimalPrecision;
    }

    public final boolean getRoundingEnabled() {
        return this.roundingEnabled;
    }

    public final void setRoundingEnabled(boolean roundingEnabled) {
        this.roundingEnabled = roundingEnabled;
    }

    public final double getRoundingStepSize() {
        return this.roundingStepSize;
    }

    public final void setRoundingStepSize(double roundingStepSize) {
        this.roundingStepSize = roundingStepSize;
    }

    public final String getRoundingMode() {
        return this.roundingMode;
    }

    public final void setRoundingMode(String roundingMode) {
        Intrinsics.checkNotNullParameter(roundingMode, "<set-?>");
        this.roundingMode = roundingMode;
    }

    public final boolean getRoundingOnCash() {
        return this.roundingOnCash;
    }

    public final void setRoundingOnCash(boolean roundingOnCash) {
        this.roundingOnCash = roundingOnCash;
    }

    public final boolean getRoundingAlways() {
        return this.roundingAlways;
    }

    public final void setRoundingAlways(boolean roundingAlways) {
        this.roundingAlways = roundingAlways;
    }

    public final boolean getItemLevelRoundOff() {
        return this.itemLevelRoundOff;
    }

    public final void setItemLevelRoundOff(boolean itemLevelRoundOff) {
        this.itemLevelRoundOff = itemLevelRoundOff;
    }

    public final double getItemLevelRoundoffStepSize() {
        return this.itemLevelRoundoffStepSize;
    }

    public final void setItemLevelRoundoffStepSize(double itemLevelRoundoffStepSize) {
        this.itemLevelRoundoffStepSize = itemLevelRoundoffStepSize;
    }
}
