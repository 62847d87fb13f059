/*
 * Works out column widths for one printed sale-item line: title, quantity, amount, and optional
 * list price and rate columns. Callers set each column's measured size through the setters, then
 * call canFitOnOneLine. Only when that returns true are the width fields recomputed, with the
 * title taking whatever the other columns leave. After a false result the width fields keep their
 * earlier values.
 */
package com.eldevio.pos.common.helper;

/**
 * Class to hold and manage the
 * widths for sale items`s data in print
 *
 */
public final class SaleItemsPrintWidths {
    /**
     * Padding is added after each column width. The defaults below are the minimum characters each
     * column gets even when its measured size is smaller.
     */
    private int padding = 1;
    private int amountMinWidth = 7;
    private int qtyMinWidth = 4;
    private int listPriceMinWidth = 5;
    private int rateMinWidth = 5;
    private int titleMinWidth = 8;
    private int amountSize;
    private int amountWidth;
    private int qtySize;
    private int qtyWidth;
    private int listPriceSize;
    private int listPriceWidth;
    private int rateSize;
    private int rateWidth;
    private int titleSize;
    private int titleWidth;

    public final int max(int a, int b) {
        return a > b ? a : b;
    }

    /**
     * A flag set to false leaves listPriceWidth or rateWidth at whatever it already holds (0 on a
     * new object, or a value from an earlier call or setter). That value is still subtracted from
     * the title share.
     */
    private void updateWeightsForItemLine(boolean showListPrice, boolean showRate, int lineWidth) {
        amountWidth = max(amountSize, amountMinWidth) + padding;
        qtyWidth = max(qtySize, qtyMinWidth) + padding;

        if (showListPrice) {
            listPriceWidth = max(listPriceSize, listPriceMinWidth) + padding;
        }

        if (showRate) {
            rateWidth = max(rateSize, rateMinWidth) + padding;
        }

        // With default minimums, sizes of 0, no optional columns and lineWidth 32, amount gets 7 +
        // 1 = 8 and qty 4 + 1 = 5, so the title gets 32 - 13 = 19.
        titleWidth = lineWidth - (amountWidth + qtyWidth + listPriceWidth + rateWidth);
    }

    /**
     * Sums each column's larger of size and minimum plus padding, except the amount column, which
     * is counted without padding. With the defaults and no optional columns, a line needs 9 + 5 +
     * 7 = 21 characters.
     */
    public final boolean canFitOnOneLine(boolean showListPrice, boolean showRate, int lineWidth) {
        int width = max(titleMinWidth, titleSize) + padding;

        width += max(qtySize, qtyMinWidth) + padding;

        // Padding is left out here but included in amountWidth, so a line that fits exactly ends
        // with a title one shorter than counted: lineWidth 21 gives titleWidth 21 - (8 + 5) = 8,
        // not 9.
        width += max(amountSize, amountMinWidth);

        if (showListPrice) {
            width += max(listPriceSize, listPriceMinWidth) + padding;
        }

        if (showRate) {
            width += max(rateSize, rateMinWidth) + padding;
        }

        // A width equal to lineWidth still counts as fitting.
        boolean fits = width <= lineWidth;

        if (fits) {
            updateWeightsForItemLine(showListPrice, showRate, lineWidth);
        }

        return fits;
    }

    public final int getAmountMinWidth() {
        return amountMinWidth;
    }

    public final int getAmountSize() {
        return amountSize;
    }

    public final int getAmountWidth() {
        return amountWidth;
    }

    public final int getListPriceMinWidth() {
        return listPriceMinWidth;
    }

    public final int getListPriceSize() {
        return listPriceSize;
    }

    public final int getListPriceWidth() {
        return listPriceWidth;
    }

    public final int getPadding() {
        return padding;
    }

    public final int getQtyMinWidth() {
        return qtyMinWidth;
    }

    public final int getQtySize() {
        return qtySize;
    }

    public final int getQtyWidth() {
        return qtyWidth;
    }

    public final int getRateMinWidth() {
        return rateMinWidth;
    }

    public final int getRateSize() {
        return rateSize;
    }

    public final int getRateWidth() {
        return rateWidth;
    }

    public final int getTitleMinWidth() {
        return titleMinWidth;
    }

    public final int getTitleSize() {
        return titleSize;
    }

    public final int getTitleWidth() {
        return titleWidth;
    }

    public final void setAmountMinWidth(int amountMinWidth) {
        this.amountMinWidth = amountMinWidth;
    }

    public final void setAmountSize(int amountSize) {
        this.amountSize = amountSize;
    }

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
