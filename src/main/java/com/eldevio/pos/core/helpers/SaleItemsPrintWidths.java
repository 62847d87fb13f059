/*
 * Works out column widths for one sale item line of a fixed-width printout. Callers set each
 * column's content size, may change the minimums and padding, and then call canFitOnOneLine. When
 * the line fits, the title, qty, list price, rate and amount widths are filled in for the getters;
 * when it does not, they keep their earlier values. The title column is the only one that
 * stretches, taking whatever width the other columns leave.
 */
package com.eldevio.pos.core.helpers;

public final class SaleItemsPrintWidths {
    private int amountSize;
    private int amountWidth;
    private int listPriceSize;
    private int listPriceWidth;
    private int qtySize;
    private int qtyWidth;
    private int rateSize;
    private int rateWidth;
    private int titleSize;
    private int titleWidth;
    /**
     * Added once to each non-title column, which sets the gap between columns; the title gets no
     * padding of its own.
     */
    private int padding = 1;
    /**
     * Minimums apply even when the content is shorter, so an included column never gets less than
     * these widths plus padding.
     */
    private int amountMinWidth = 7;
    private int qtyMinWidth = 4;
    private int listPriceMinWidth = 5;
    private int rateMinWidth = 5;
    private int titleMinWidth = 8;

    /**
     * Worked example: title 10, qty 2, amount 6, rate 4, no list price and availableWidth 32 give
     * amount 8, qty 5, rate 6, list price 0 and title 32 - 19 = 13.
     */
    private final void updateWeightsForItemLine(boolean includeListPrice, boolean includeRate, int availableWidth) {
        this.amountWidth = this.max(this.amountSize, this.amountMinWidth) + this.padding;
        this.qtyWidth = this.max(this.qtySize, this.qtyMinWidth) + this.padding;
        // An excluded column gets width 0, so it takes no width from the title
        // below.
        if (includeListPrice) {
            this.listPriceWidth = this.max(this.listPriceSize, this.listPriceMinWidth) + this.padding;
        } else {
            this.listPriceWidth = 0;
        }

        if (includeRate) {
            this.rateWidth = this.max(this.rateSize, this.rateMinWidth) + this.padding;
        } else {
            this.rateWidth = 0;
        }

        // The title takes whatever width the other columns leave.
        this.titleWidth = availableWidth - (this.amountWidth + this.qtyWidth + this.listPriceWidth + this.rateWidth);
    }

    public final boolean canFitOnOneLine(boolean includeListPrice, boolean includeRate, int availableWidth) {
        // This total equals max(titleMinWidth, titleSize) plus the other included column widths as
        // updateWeightsForItemLine computes them, so after a fit titleWidth is never below that
        // title maximum.
        int totalRequiredWidth =
                max(this.titleMinWidth, this.titleSize)         // title
                        + this.padding                          // padding
                        + max(this.qtySize, this.qtyMinWidth)   // qty
                        + this.padding                          // padding
                        + max(this.amountSize, this.amountMinWidth); // amount
        if (includeListPrice) {
            totalRequiredWidth +=
                    max(this.listPriceSize, this.listPriceMinWidth)  // list price
                    + this.padding;
        }

        if (includeRate) {
            totalRequiredWidth +=
                    max(this.rateSize, this.rateMinWidth)        // rate
                            + this.padding; // padding
        }

        // A total equal to availableWidth counts as fitting: with the example sizes the total is
        // 10 + 19 = 29, so availableWidth 29 fits and leaves the title exactly 10.
        boolean canFit = totalRequiredWidth <= availableWidth;

        // Widths are written only on success, so after a false result the getters still return the
        // widths from the last fitting call, or zero if none fitted.
        if (canFit) {
            this.updateWeightsForItemLine(includeListPrice, includeRate, availableWidth);
        }

        return canFit;
    }

    public final int getAmountMinWidth() {
        return this.amountMinWidth;
    }

    public final int getAmountSize() {
        return this.amountSize;
    }

    public final int getAmountWidth() {
        return this.amountWidth;
    }

    public final int getListPriceMinWidth() {
        return this.listPriceMinWidth;
    }

    public final int getListPriceSize() {
        return this.listPriceSize;
    }

    public final int getListPriceWidth() {
        return this.listPriceWidth;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final int getQtyMinWidth() {
        return this.qtyMinWidth;
    }

    public final int getQtySize() {
        return this.qtySize;
    }

    public final int getQtyWidth() {
        return this.qtyWidth;
    }

    public final int getRateMinWidth() {
        return this.rateMinWidth;
    }

    public final int getRateSize() {
        return this.rateSize;
    }

    public final int getRateWidth() {
        return this.rateWidth;
    }

    public final int getTitleMinWidth() {
        return this.titleMinWidth;
    }

    public final int getTitleSize() {
        return this.titleSize;
    }

    public final int getTitleWidth() {
        return this.titleWidth;
    }

    public final int max(int first, int second) {
        return first > second ? first : second;
    }

    public final void setAmountMinWidth(int amountMinWidth) {
        this.amountMinWidth = amountMinWidth;
    }

    public final void setAmountSize(int amountSize) {
        this.amountSize = amountSize;
    }

    /**
     * Values set through the width setters are overwritten by the next successful canFitOnOneLine,
     * which recomputes all five widths.
     */
    public final void setAmountWidth(int amountWidth) {
        this.amountWidth = amountWidth;
    }

    public final void setListPriceMinWidth(int listPriceMinWidth) {
        this.listPriceMinWidth = listPriceMinWidth;
    }

    public final void setListPriceSize(int listPriceSize) {
        this.listPriceSize = listPriceSize;
    }

    public final void setListPriceWidth(int listPriceWidth) {
        this.listPriceWidth = listPriceWidth;
    }

    public final void setPadding(int padding) {
        this.padding = padding;
    }

    public final void setQtyMinWidth(int qtyMinWidth) {
        this.qtyMinWidth = qtyMinWidth;
    }

    public final void setQtySize(int qtySize) {
        this.qtySize = qtySize;
    }

    public final void setQtyWidth(int qtyWidth) {
        this.qtyWidth = qtyWidth;
    }

    public final void setRateMinWidth(int rateMinWidth) {
        this.rateMinWidth = rateMinWidth;
    }

    public final void setRateSize(int rateSize) {
        this.rateSize = rateSize;
    }

    public final void setRateWidth(int rateWidth) {
        this.rateWidth = rateWidth;
    }

    public final void setTitleMinWidth(int titleMinWidth) {
        this.titleMinWidth = titleMinWidth;
    }

    public final void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public final void setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
    }
}
