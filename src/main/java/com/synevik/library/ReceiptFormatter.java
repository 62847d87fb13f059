/*
 * Turns a sale and its print options into receipt text: one entry per printed line, each starting
 * with a bracketed prefix such as [C], [L] or [R], all joined with newlines. buildFullReceipt
 * writes the full bill, from the header, bill number and date through the customer block, item
 * table, totals and payments to the footer. buildItemListReceipt writes a shorter list of items
 * with quantities and modifiers but no amounts. Column padding is left to the ReceiptLayout2
 * passed in, amounts go through the shared LocalizedMoneyFormatter, and the small line helpers
 * each return one label-and-amount row for the full bill.
 */
package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.SaleHelper;
import com.eldevio.pos.common.helper.SaleItemsPrintWidths;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.SaleItemDiscount;
import com.eldevio.pos.common.model.SaleItemModifier;
import com.eldevio.pos.common.model.SaleItemTax;
import com.eldevio.pos.common.model.SalePayment;
import com.eldevio.pos.common.model.SaleTax;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ReceiptFormatter  {
    /**
     * Used for the string resource and the app-type check in the closing lines of the full bill.
     */
    public final Context context;
    /**
     * Formats every amount and most quantities; the modifier text builders reach it through
     * getLocaleUtil.
     */
    public final LocalizedMoneyFormatter localeUtil;

     public ReceiptFormatter(Context context,  LocalizedMoneyFormatter localeUtil) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeUtil, "localeUtil");
        this.context = context;
        this.localeUtil = localeUtil;
    }

     /**
      * Only buildItemListReceipt uses this; the pattern keeps at most two decimals and drops
      * trailing zeros, so 2.5 gives "2.5", 3.0 gives "3" and 1.234 gives "1.23", with the
      * separator taken from the shared symbols.
      */
     public final String formatQuantity(double qty) {
        String format = new DecimalFormat("#0.##", Common.Companion.getDecimalFormatSymbols()).format(qty);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\n         …s()\n        ).format(qty)");
        return format;
    }


     /**
      * The label falls back to the charge id when the name is empty. The raw value is concatenated
      * by plain string conversion, not money formatting, and a "%" is added only for percentage
      * charges; the amount column comes from formatAmountLine.
      */
     public final String chargeLine(ReceiptLayout2 layout, SaleCharge charge) {
        String chargeLabel;

        chargeLabel = charge.getName().length() > 0 ? charge.getName() : charge.getChargeId();
        if (charge.isPercentage()) {
            chargeLabel = chargeLabel + " (" + charge.getValue() + "%)";
        } else {
            chargeLabel = chargeLabel + " (" + charge.getValue() + ')';
        }

        return formatAmountLine(layout, chargeLabel, charge.getAmount());
    }

     /**
      * Builds the full bill top to bottom into one list and joins it at the end. The item table
      * has two shapes, chosen by whether all selected columns fit on one row. The totals block is
      * emitted only after the item iterator runs out.
      */
     public final String buildFullReceipt(ReceiptLayout2 layout, ReceiptData receipt) {
        EstimateOptions options=receipt.getOptions();
        Sale printSale = receipt.getSale();
        List<String> lines = new ArrayList<String>();
        // The divider is as wide as the layout's line width, so it spans the paper exactly.
        String divider = Constant.getLineOfDashes(layout.getLineWidth());
        Object object = lines;

        // The heading is optional and skipped when empty, but the title line is always written,
        // even when empty.
        if ((receipt.getHeading().length() > 0)) {
            ((List) object).add("[C]<font size='tall'>" + receipt.getHeading() + "</font>");
        }
        ((List) object).add("[C]<font size='tall'>" + receipt.getTitle() + "</font>");
        // Notes are split on newlines and each non-blank piece gets its own centred line, so blank
        // lines inside the notes are dropped.
        if (options.showNotes() && !StringComparisonKt.isBlank(receipt.getNotes())) {
            Iterable noteLines = StringUtilsKt.split$default(receipt.getNotes(), new String[]{"\n"}, false, 0, 6, null);

            for (Object element : noteLines) {
                String line = (String) element;
                if (!StringComparisonKt.isBlank(line)) {
                    ((List) object).add("[C]" + line);
                }
            }
        }
        if (options.showSubtitle() && (receipt.getSubtitle().length() > 0)) {
            ((List) object).add("[C]" + receipt.getSubtitle());
        }
        if (options.showTagline() && (receipt.getTagline().length() > 0)) {
            ((List) object).add("[C]" + receipt.getTagline());
        }
        if (options.showSubFooter() && (receipt.getSubFooter().length() > 0)) {
            ((List) object).add("[C]" + receipt.getSubFooter());
        }
        ((List) object).add("[C]" + divider);
        // The created timestamp is formatted as epoch milliseconds; Locale.US keeps month
        // abbreviations fixed regardless of the device language.
        String formattedDate = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(Long.valueOf(receipt.getSale().state.getCreatedClientTs()));
        // Placeholder as long as the invoice number; replaced by the bold number once the columns are laid out
        String originalInvoice15 = new String(new char[receipt.getSale().getInvoiceNumber().length()]).replace('\0', 'X');
        Intrinsics.checkNotNullExpressionValue(originalInvoice15, "this as java.lang.String…ing(startIndex, endIndex)");
        // twoColumns pads using this placeholder, which has the same length as the invoice number.
        // Inserting the bold tags afterwards keeps their extra characters out of the width
        // calculation; for invoice "ab12", "XXXX" is laid out and then swapped for bold "AB12".
        String billLabel = "Bill #" + originalInvoice15;
        Intrinsics.checkNotNullExpressionValue(formattedDate, "currentDateAndTime");
        String str = "[L]";
        String billHeaderLine = layout.twoColumns(billLabel, formattedDate);
        String receiptInvoice = receipt.getSale().getInvoiceNumber();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String str2 = receiptInvoice.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String).toUpperCase(locale)");
        ((List) object).add("[L]" + StringComparisonKt.replace$default(billHeaderLine, originalInvoice15, "<b>" + str2 + "</b>", false, 4, null));
        // A table line appears only when the table name is neither null nor blank.
        if (!(receipt.getSale().state.getTableName() == null || StringComparisonKt.isBlank(receipt.getSale().state.getTableName()))) {
            ((List) object).add("[L]Table: <b>" + receipt.getSale().state.getTableName() + "</b>");
        }
        // Requires the option and a non-empty cashier name; a null name would throw here.
        if (options.showCashier() && (receipt.getSale().state.getCashierName().length() > 0)) {
            ((List) object).add("[L]Cashier: " + receipt.getSale().state.getCashierName());
        }
        ((List) object).add("[C]" + divider);
        String customerName = printSale.state.getCustomerName();
        // The customer block opens when a name exists, or when phone or address is both enabled
        // and present. The "Customer:" line is still written with an empty name if only phone or
        // address qualified.
        if (!(customerName == null || customerName.length() == 0)
                || (options.showCustomerPhone() && !(printSale.state.getCustomerPhoneWithCode() == null || printSale.state.getCustomerPhoneWithCode().length() == 0))
                || (options.showCustomerAddress()
                && !(printSale.state.getCustomerAddress() == null || printSale.state.getCustomerAddress().length() == 0))) {

            if (!(printSale.state.getCustomerName() == null || printSale.state.getCustomerName().length() == 0)) {
                ((List) object).add("[L]Customer: " + printSale.state.getCustomerName());
            } else {
                ((List) object).add("[L]Customer: ");
            }
            if (options.showCustomerAddress() && !(printSale.state.getCustomerAddress() == null || printSale.state.getCustomerAddress().length() == 0)) {
                ((List) object).add("[L]Address: " + printSale.state.getCustomerAddress());
            }
            if (options.showCustomerPhone() && !(printSale.state.getCustomerPhoneWithCode() == null || printSale.state.getCustomerPhoneWithCode().length() == 0)) {
                ((List) object).add("[L]Phone: " + printSale.state.getCustomerPhoneWithCode());
            }
            ((List) object).add("[C]" + divider);
        }
        // Column widths are measured from this sale's items. The list-price width is then raised
        // to at least the label's length, so a 10-character label widens a 6-character column to
        // 10.
        SaleItemsPrintWidths printWidths = SaleHelper.Companion.getSaleItemsPrintWidths(printSale, (t34) localeUtil);
        printWidths.setListPriceMinWidth(Math.max(options.getListPriceLabel().length(), printWidths.getListPriceMinWidth()));
        // Decides the table shape. When the selected columns fit on one row, the title shares that
        // row; otherwise each item takes a title line followed by a values row.
        boolean showInfoInOneLine = printWidths.canFitOnOneLine(options.showListPrice(), options.showRate(), layout.getLineWidth());
        // In the two-line shape the header has no Item column, because titles are printed on their
        // own lines. It has four, three or two columns depending on the list-price and rate
        // options.
        if (!showInfoInOneLine) {
            if (options.showListPrice() && options.showRate()) {
                ((List) object).add(str + layout.fourColumns(options.getListPriceLabel(), "Rate", "Qty", "Amount"));
            } else if (options.showListPrice()) {
                ((List) object).add(str + layout.threeColumns(options.getListPriceLabel(), "Qty", "Amount"));
            } else if (options.showRate()) {
                ((List) object).add(str + layout.threeColumns("Rate", "Qty", "Amount"));
            } else {
                ((List) object).add(str + layout.twoColumns("Qty", "Amount"));
            }
        } else {
            // The one-line header is built in the fixed order Item, optional list price, optional
            // rate, Qty, Amount. The data rows below must add columns in the same order and with
            // the same widths.
            ArrayList headerColumns = new ArrayList();
            ColumnText columnText = new ColumnText(printWidths.getTitleWidth(), "Item");
            headerColumns.add(columnText);
            if (options.showListPrice()) {
                ColumnText columnText2 = new ColumnText(printWidths.getListPriceWidth(), options.getListPriceLabel());
                headerColumns.add(columnText2);
            }
            if (options.showRate()) {
                ColumnText columnText3 = new ColumnText(printWidths.getRateWidth(), "Rate");
                headerColumns.add(columnText3);
            }
            ColumnText columnText4 = new ColumnText(printWidths.getQtyWidth(), "Qty");
            headerColumns.add(columnText4);
            ColumnText columnText5 = new ColumnText(printWidths.getAmountWidth(), "Amount");
            headerColumns.add(columnText5);
            ((List) object).add(str + layout.formatColumns(headerColumns));
        }
        ((List) object).add("[C]" + divider);
        List<SaleItem> items = printSale.state.getItems();
        Iterable iterable = items;
        Iterator it = iterable.iterator();
        // This loop ends only through the return in its else branch, which runs once the item
        // iterator is exhausted and writes the totals.
        while (true) {
            String itemPriceValue;
            String qtyValue;
            if (it.hasNext()) {
                SaleItem item = (SaleItem) it.next();
                // A list price of zero or less prints as "-" instead of an amount.
                if (item.getListPrice() > 0.0d) {
                    FormatStyle listPriceStyle = new FormatStyle(false, false, 3, null);
                    listPriceStyle.setShowSymbol(false);
                    itemPriceValue = localeUtil.formatMoneyCompact(item.getListPrice(), listPriceStyle);
                } else {
                    itemPriceValue = "-";
                }
                String rateValue = localeUtil.formatMoneyCompact(item.getBaseSellingPrice(), new FormatStyle(false, false, 2, null));
                String amountValue = localeUtil.formatMoneyCompact(item.getBaseAmount(), new FormatStyle(false, false, 2, null));
                qtyValue = localeUtil.formatQuantity(item.getQuantity(), true);
                // In the two-line shape the modifiers, when present, go between the title line and
                // the values row, and the values row uses the same column choice as the header.
                if (!showInfoInOneLine) {
                    ((List) object).add(str + item.getTitle());
                    if (!item.getModifiers().isEmpty()) {
                        ((List) object).add(str + CollectionUtils.joinToString$default(item.getModifiers(), ", ", null, null, 0, null, new ItemModifierTextBuilder(), 30, null));
                    }
                    if (options.showListPrice() && options.showRate()) {
                        ((List) object).add(str + layout.fourColumns(itemPriceValue, rateValue, qtyValue, amountValue));
                    } else {
                        if (options.showListPrice()) {
                            ((List) object).add(str + layout.threeColumns(itemPriceValue, qtyValue, amountValue));
                        } else if (options.showRate()) {
                            ((List) object).add(str + layout.threeColumns(rateValue, qtyValue, amountValue));
                        } else {
                            ((List) object).add(str + layout.twoColumns(qtyValue, amountValue));
                        }
                    }
                } else {
                    ArrayList dataColumns = new ArrayList();
                    ColumnText columnText6 = new ColumnText(printWidths.getTitleWidth(), item.getTitle());
                    dataColumns.add(columnText6);
                    if (options.showListPrice()) {
                        ColumnText columnText7 = new ColumnText(printWidths.getListPriceWidth(), itemPriceValue);
                        dataColumns.add(columnText7);
                    }
                    if (options.showRate()) {
                        ColumnText columnText8 = new ColumnText(printWidths.getRateWidth(), rateValue);
                        dataColumns.add(columnText8);
                    }
                    ColumnText columnText9 = new ColumnText(printWidths.getQtyWidth(), qtyValue);
                    dataColumns.add(columnText9);
                    ColumnText columnText10 = new ColumnText(printWidths.getAmountWidth(), amountValue);
                    dataColumns.add(columnText10);
                    // formatColumns can return several physical lines, for example when a long
                    // title wraps. Each one is split out and prefixed separately so every printed
                    // line starts with "[L]".
                    Iterable columnLines = StringUtilsKt.split$default(layout.formatColumns(dataColumns), new String[]{"\n"}, false, 0, 6, null);
                    Iterator it2 = columnLines.iterator();
                    while (it2.hasNext()) {
                        ((List) object).add(str + ((String) it2.next()));
                    }
                    if (!item.getModifiers().isEmpty()) {
                        ((List) object).add(str + CollectionUtils.joinToString$default(item.getModifiers(), ", ", null, null, 0, null, new WrappedModifierTextBuilder(), 30, null));
                    }
                }
                // Each item's discounts follow it directly, after any modifier line, as indented
                // negative rows.
                for (SaleItemDiscount itemDiscount : item.getDiscounts()) {
                    ((List) object).add(str + itemDiscountLine(item, layout, itemDiscount));
                }
                // Checking hasNext puts the optional blank spacer only between items, never after
                // the last one.
                if (options.showSpacing() && it.hasNext()) {
                    ((List) object).add(str);
                }
            } else {
                ((List) object).add("[C]" + divider);
                List<SaleDiscount> discounts = printSale.state.getDiscounts();

                // The scan stops at the first item that has any tax.
                boolean hasItemTaxes = false;
                for (SaleItem it3 : printSale.state.getItems()) {
                    if (!it3.getTaxes().isEmpty()) {
                        hasItemTaxes = true;
                        break;
                    }
                }

                // The summary block is left out when there is nothing between the items and the total
                boolean skipBreaks = discounts.isEmpty() && !hasItemTaxes && printSale.state.getTaxes().isEmpty() && printSale.state.getCharges().isEmpty() && printSale.state.getRoundingDifference() == 0.0d;
                // The summary always opens with Subtotal, followed by order discounts, per-item
                // taxes, sale-level taxes and charges. It closes with a short dashed rule;
                // showSpacing adds a blank line after each entry.
                if (!skipBreaks) {
                    ((List) object).add(str + formatAmountLine(layout, "Subtotal", printSale.state.getSubtotal()));
                    for (SaleDiscount discount : printSale.state.getDiscounts()) {
                        ((List) object).add(str + discountLine(layout, discount));
                        if (options.showSpacing()) {
                            ((List) object).add(str);
                        }
                    }
                    for (SaleItem item : printSale.state.getItems()) {
                        for (SaleItemTax itemTax : item.getTaxes()) {
                            ((List) object).add(str + itemTaxLine(layout, item, itemTax));
                            if (options.showSpacing()) {
                                ((List) object).add(str);
                            }
                        }
                    }
                    // The label uses the tax name, or the tax type when the name is blank,
                    // followed by "@ " and the raw value with "%". For example, a blank name with
                    // type T and value 5 reads "T@ 5%" plus whatever string conversion gives the
                    // value.
                    for (SaleTax tax : printSale.state.getTaxes()) {
                        ((List) object).add("[L]" + formatAmountLine(layout, (!StringComparisonKt.isBlank(tax.getName()) ? tax.getName() : tax.getTaxType()) + "@ " + tax.getValue() + '%', tax.getAmount()));
                        if (options.showSpacing()) {
                            ((List) object).add(str);
                        }
                    }
                    for (SaleCharge charge : printSale.state.getCharges()) {
                        ((List) object).add(str + chargeLine(layout, charge));
                        if (options.showSpacing()) {
                            ((List) object).add(str);
                        }
                    }
                    ((List) object).add("[R]- - - - - - - -");
                }
                // The round-off row appears only for a non-zero difference, printed with its own
                // sign in compact form.
                if (printSale.state.getRoundingDifference() != 0.0d) {
                    FormatStyle roundOffStyle = new FormatStyle(false, false, 3, null);
                    roundOffStyle.setShowCode(false);
                    roundOffStyle.setShowSymbol(false);
                    ((List) object).add(str + layout.twoColumns("Round off", localeUtil.formatMoneyCompact(printSale.state.getRoundingDifference(), roundOffStyle)));
                }
                // Code and symbol are switched off in the money style, so the option's prefix
                // string is the only currency marker on the total.
                String currencyPrefix = options.getCurrencyPrefix();
                FormatStyle totalStyle = new FormatStyle(false, false, 3, null);
                totalStyle.setShowCode(false);
                totalStyle.setShowSymbol(false);
                ((List) object).add(str + layout.twoColumns("<b>Total Amount</b>", "<font size='medium'>" + (currencyPrefix + localeUtil.formatMoney(printSale.state.getTotalAmount(), totalStyle) + "</font>")));
                ((List) object).add("[C]" + divider);
                // Requires the option and a received amount above zero. The change line needs an
                // amount returned of at least 0.5, so 0.4 is not printed.
                if (options.showCashReceived() && printSale.state.getCashReceivedAmount() > 0.0d) {
                    FormatStyle receivedStyle = new FormatStyle(false, false, 3, null);
                    receivedStyle.setShowCode(false);
                    receivedStyle.setShowSymbol(false);
                    ((List) object).add(str + layout.twoColumns("Amount Received", localeUtil.formatMoney(printSale.state.getCashReceivedAmount(), receivedStyle)));
                    if (printSale.state.getAmountReturned() >= 0.5d) {
                        FormatStyle returnedStyle = new FormatStyle(false, false, 3, null);
                        returnedStyle.setShowCode(false);
                        returnedStyle.setShowSymbol(false);
                        ((List) object).add(str + layout.twoColumns("Change Returned", localeUtil.formatMoneyCompact(printSale.state.getAmountReturned(), returnedStyle)));
                    }
                }
                // Writes the item count from the sale state, followed by its own divider.
                if (options.showItemCount()) {
                    ((List) object).add(str + "Total Items:   " + printSale.state.getItemsCount());
                    ((List) object).add("[C]" + divider);
                }
                // Requires the option and a non-blank label. Every "#total" in the label is
                // replaced with the prefix plus the compact saved amount, and nothing is written
                // unless the amount saved is above zero.
                if (options.showAmountSaved() && !StringComparisonKt.isBlank(options.getSavingsLabel())) {
                    double amountSaved = printSale.state.getAmountSaved();
                    if (amountSaved > 0.0d) {
                        ((List) object).add(str + StringComparisonKt.replace$default(options.getSavingsLabel(), "#total", options.getCurrencyPrefix() + localeUtil.formatMoneyCompact(amountSaved, FormatStyle.Companion.defaultStyle()), false, 4, null));
                        ((List) object).add(str);
                    }
                }
                // Each payment row shows the mode id against the prefixed amount, and a blank line
                // ends the section.
                if (options.showPayments() && !printSale.state.getPayments().isEmpty()) {
                    ((List) object).add("[L]Payment Details :");
                    ((List) object).add("[L]-----------------");
                    List<SalePayment> payments = printSale.state.getPayments();

                    for (SalePayment payment : payments) {
                        StringBuilder append = new StringBuilder().append(str);
                        String modeId = payment.getModeId();
                        String currencyPrefix2 = options.getCurrencyPrefix();
                        FormatStyle paymentStyle = new FormatStyle(false, false, 3, null);
                        paymentStyle.setShowCode(false);
                        paymentStyle.setShowSymbol(false);
                        ((List) object).add(append.append(layout.twoColumns(modeId, currencyPrefix2 + localeUtil.formatMoney(payment.getAmount(), paymentStyle))).toString());
                    }
                    ((List) object).add(str);
                }
                if (!(options.getFooterNote() == null || options.getFooterNote().length() == 0)) {
                    ((List) object).add("[C]" + options.getFooterNote());
                }
                // The powered-by text is fixed for the resto app check and otherwise comes from
                // the poweredBy string resource.
                if (options.showPoweredBy()) {
                    ((List) object).add("[C]" + divider);
                    if (Common.Companion.isRestoApp(this.context)) {
                        ((List) object).add("[C]Powered by Restokeep :)");
                    } else {
                        ((List) object).add("[C]" + this.context.getString(R.string.poweredBy) + " :)");
                    }
                }
                // Joins with "\n" only between entries, so the result has no trailing newline.
                return CollectionUtils.joinToString$default(lines, "\n", null, null, 0, null, null, 62, null);
            }
        }
    }

     /**
      * The label defaults to "Discount" and shows the raw value, with "%" for percentage
      * discounts. The amount is negated, so a discount of 20 prints as -20.
      */
     public final String discountLine(ReceiptLayout2 layout, SaleDiscount discount) {
        String label = discount.getName().length() > 0 ? discount.getName() : "Discount";
        if (discount.isPercentage()) {
            label = label + " (" + discount.getValue() + "%)";
        } else {
            label = label + " (" + discount.getValue() + ')';
        }

        return formatAmountLine(layout, label, -1 * discount.getAmount());
    }

     /**
      * Builds an indented row: name or "Disc", then "- " and the item title when there is one. A
      * percentage value goes through formatQuantity and a flat value through compact money, and
      * the amount is negated, so an unnamed 10 percent discount on Tea reads "  - Disc- Tea (…%)".
      */
     public final String itemDiscountLine(SaleItem saleItem, ReceiptLayout2 layout, SaleItemDiscount discount) {
        String label = discount.getName().length() > 0 ? discount.getName() : "Disc";
        if ((saleItem.getTitle().length() > 0)) {
            label = label + "- " + saleItem.getTitle();
        }
        if (discount.isPercentage()) {
            label = label + " (" + localeUtil.formatQuantity(discount.getValue(), true) + "%)";
        } else {
            FormatStyle valueStyle = new FormatStyle(false, false, 3, null);
            valueStyle.setShowSymbol(false);
            valueStyle.setShowCode(false);
            label = label + " (" + localeUtil.formatMoneyCompact(discount.getValue(), valueStyle) + ')';
        }
        String leftText = "  - " + label;
        FormatStyle amountStyle = new FormatStyle(false, false, 3, null);
        amountStyle.setShowCode(false);
        amountStyle.setShowSymbol(false);
        return layout.twoColumns(leftText, localeUtil.formatMoneyCompact(-1 * discount.getAmount(), amountStyle));
    }

     /**
      * The description text comes from the item itself, given this tax and the formatter; the
      * amount is right-hand and unsigned.
      */
     public final String itemTaxLine(ReceiptLayout2 layout, SaleItem item, SaleItemTax itemTax) {
        return formatAmountLine(layout, item.getItemTaxShortDescription(itemTax, (t34) localeUtil), itemTax.getAmount());
    }

    /**
     * Writes a price-free list: the upper-cased invoice number and table in large font, cashier
     * and date, an optional customer block, then one title/quantity row per item with a "  - name"
     * line per modifier.
     */
    public final String buildItemListReceipt(ReceiptLayout2 size, ReceiptData receipt) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        EstimateOptions options = receipt.getOptions();
        Sale sale = receipt.getSale();
        List<String> lines = new ArrayList<>();
        String line = Constant.getLineOfDashes(size.getLineWidth());
        Object object = lines;
        // Locale.ROOT gives the same case mapping on every device language.
        String formattor = sale.getInvoiceNumber();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        Sale sale2 = sale;
        String str = formattor.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(locale)");
        EstimateOptions estimateOptions = options;
        ((List) object).add("[C]<font size='big'>" + str + "</font>");
        if (!(sale.state.getTableName() == null || StringComparisonKt.isBlank(sale.state.getTableName()))) {
            ((List) object).add("[C]<font size='big'>Table: " + sale.state.getTableName() + "</font>");
        }
        ((List) object).add("[L]by: " + sale.state.getCashierName());
        ((List) object).add("[L]" + new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(Long.valueOf(receipt.getSale().state.getCreatedClientTs())));
        ((List) object).add("[L]" + line);
        // Uses the same opening test as the full bill, including address, but here only the name
        // and an unlabelled phone line are printed; the address is never written.
        String customerName = sale2.state.getCustomerName();
        String str2 = "[L]";

        if (!(customerName == null || customerName.length() == 0)
                || (estimateOptions.showCustomerPhone() && !(sale2.state.getCustomerPhoneWithCode() == null || sale2.state.getCustomerPhoneWithCode().length() == 0))
                || (estimateOptions.showCustomerAddress()
                && !(sale2.state.getCustomerAddress() == null || sale2.state.getCustomerAddress().length() == 0))) {

            String customerName2 = sale2.state.getCustomerName();

            if (customerName2 == null || customerName2.length() == 0) {
                ((List) object).add(str2 + "Customer:");
            } else {
                ((List) object).add(str2 + "Customer: " + sale2.state.getCustomerName());
            }

            if (estimateOptions.showCustomerPhone() && !(sale2.state.getCustomerPhoneWithCode() == null || sale2.state.getCustomerPhoneWithCode().length() == 0)) {
                ((List) object).add(str2 + sale2.state.getCustomerPhoneWithCode());
            }
            ((List) object).add("[C]" + line);
        }

        Iterator<SaleItem> iterator = sale.state.getItems().iterator();
        while (iterator.hasNext()) {
            SaleItem item = iterator.next();
            ((List) object).add(str2 + size.twoColumns(item.getTitle(), formatQuantity(item.getQuantity())));

            Iterator<SaleItemModifier> modifierIterator = item.getModifiers().iterator();
            while (modifierIterator.hasNext()) {
                SaleItemModifier modifier = modifierIterator.next();
                ((List) object).add(str2 + "  - " + modifier.getName());
            }
            if (estimateOptions.showSpacing()) {
                ((List) object).add(str2);
            }
        }
        ((List) object).add("[C]" + line);
        ((List) object).add(str2);
        return CollectionUtils.joinToString$default(lines, "\n", null, null, 0, null, null, 62, null);
    }

    public final LocalizedMoneyFormatter getLocaleUtil() {
        return localeUtil;
    }
    /**
     * The printer context is passed where a ReceiptLayout2 is expected, so it serves as the layout
     * for the full bill.
     */
    public final String printReceipt(PrinterContext printer, ReceiptData saleReceipt) {
        Intrinsics.checkNotNullParameter(printer, "printer");
        Intrinsics.checkNotNullParameter(saleReceipt, "saleReceipt");
        return buildFullReceipt(printer, saleReceipt);
    }

    /**
     * Renders a modifier as its name followed by a sign and the compact amount in brackets. Only a
     * price above zero gets "+"; a price below zero keeps the formatter's own minus and zero gets
     * no sign. Used when the item title has its own line.
     */
    private final class ItemModifierTextBuilder extends ArityLambda<CharSequence> implements ErrorMapper<SaleItemModifier, CharSequence> {
        @Override
        public final CharSequence invoke(SaleItemModifier modifier) {
            Intrinsics.checkNotNullParameter(modifier, "it");
            StringBuilder append = new StringBuilder().append(modifier.getName()).append('(')
                    .append(modifier.getPrice() > 0.0d ? "+" : "");
            LocalizedMoneyFormatter formatter = ReceiptFormatter.this.getLocaleUtil();
            FormatStyle style = new FormatStyle(false, false, 3, null);
            style.setShowCode(false);
            style.setShowSymbol(false);
            return append.append(formatter.formatMoneyCompact(modifier.getPrice(), style)).append(')').toString();
        }

        /**
         * Arity 1 matches invoke's single modifier argument.
         */
        ItemModifierTextBuilder() {
            super(1);
        }
    }

    /**
     * Produces the same name(sign amount) text as ItemModifierTextBuilder, and is used when the
     * item title shares a row with its values.
     */
    private final class WrappedModifierTextBuilder extends ArityLambda<CharSequence> implements ErrorMapper<SaleItemModifier, CharSequence> {
        @Override
        public final CharSequence invoke(SaleItemModifier modifier) {
            Intrinsics.checkNotNullParameter(modifier, "it");
            StringBuilder append = new StringBuilder().append(modifier.getName()).append('(')
                    .append(modifier.getPrice() > 0.0d ? "+" : "");
            LocalizedMoneyFormatter formatter = ReceiptFormatter.this.getLocaleUtil();
            FormatStyle style = new FormatStyle(false, false, 3, null);
            style.setShowCode(false);
            style.setShowSymbol(false);
            return append.append(formatter.formatMoneyCompact(modifier.getPrice(), style)).append(')').toString();
        }

        WrappedModifierTextBuilder() {
            super(1);
        }
    }

    /**
     * This is the shared row for charges, discounts, taxes and the subtotal: the description sits
     * on the left and the compact amount, with code and symbol flags off, on the right.
     */
    public final String formatAmountLine(ReceiptLayout2 size, String description, double amount) {
        FormatStyle style = new FormatStyle(false, false, 3, null);
        style.setShowCode(false);
        style.setShowSymbol(false);
        String amountOnly = localeUtil.formatMoneyCompact(amount, style);

        return size.twoColumns(description,  amountOnly);
    }
}
