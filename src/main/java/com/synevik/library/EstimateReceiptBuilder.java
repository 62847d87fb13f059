/*
 * Renders one sale as the text of an estimate. The text is a list of lines, each starting with an
 * alignment tag such as [C] or [L], some carrying font or bold markup, all joined by newlines.
 * buildEstimate runs top to bottom through the business header, date and invoice row, customer
 * block, item table, summary, total, payment details and footer, and EstimateOptions flags decide
 * which optional lines appear. Every row that needs columns goes through the receiptLayout field.
 * buildEstimateWithWidth swaps that field before building, and the helper methods below build
 * single label-and-amount rows with the same layout and LocaleUtil.
 */
package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.helper.Common;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EstimateReceiptBuilder {
    /**
     * Used only in the footer, to check the app type and read the app name string.
     */
    public final Context Context;
    /**
     * Formats every money and quantity value on the estimate; the modifier label classes also read
     * it through getLocaleUtil.
     */
    public final LocaleUtil LocaleUtil;
    /**
     * Not final: buildEstimateWithWidth replaces it, and the new width stays for every later call
     * on this builder, including plain buildEstimate.
     */
    public ReceiptLayout receiptLayout;

    public EstimateReceiptBuilder(Context context, LocaleUtil localeUtil) {
        this.Context = context;
        this.LocaleUtil = localeUtil;
        // Starts at width 0, and ReceiptLayout decides how that prints; callers wanting a set
        // paper width use buildEstimateWithWidth.
        this.receiptLayout = new ReceiptLayout(0);
    }

    /**
     * Collects lines in print order and joins them once at the end. Heading, phone, email, tax
     * number, cashier name and invoice number have length() or toUpperCase called without a null
     * check, so they must not be null; customer fields and table name may be null.
     */
    public final String buildEstimate(EstimateInfo estimateInfo) {
        EstimateOptions options = estimateInfo.getOptions();
        Sale sale = estimateInfo.getSale();
        List builder = new ArrayList();
        // One separator string from the layout, reused between every section.
        String chars = this.receiptLayout.getSeparator();
        builder.add("[C]<font size='tall'>### Estimate ###</font>");
        // An empty heading adds no line; the ### Estimate ### banner is printed regardless.
        if (estimateInfo.getHeading().length() > 0) {
            builder.add("[C]<font size='tall'>" + estimateInfo.getHeading() + "</font>");
        }
        builder.add("[C]<font size='tall'>" + estimateInfo.getBusinessName() + "</font>");
        if (options.showAddress() && !StringComparisonKt.isBlank(estimateInfo.getAddress())) {
            // Each address line is centered on its own and blank lines are dropped, so an address
            // with an empty middle line prints only its two filled lines.
            for (String str : (List<String>) StringUtilsKt.split$default(estimateInfo.getAddress(), new String[]{"\n"}, false, 0, 6, null)) {
                if (!StringComparisonKt.isBlank(str)) {
                    builder.add("[C]" + str);
                }
            }
        }
        // Phone, email and tax number each need both their option flag and non-empty text.
        if (options.showPhone()) {
            if (estimateInfo.getPhone().length() > 0) {
                builder.add("[C]" + estimateInfo.getPhone());
            }
        }
        if (options.showEmail()) {
            if (estimateInfo.getEmail().length() > 0) {
                builder.add("[C]" + estimateInfo.getEmail());
            }
        }
        if (options.showTaxNumber()) {
            if (estimateInfo.getTaxNumber().length() > 0) {
                builder.add("[C]" + estimateInfo.getTaxNumber());
            }
        }
        builder.add("[C]" + chars);
        // Locale.US keeps month abbreviations fixed whatever the device locale; the created
        // timestamp is taken as epoch milliseconds.
        String currentDateAndTime = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(Long.valueOf(estimateInfo.getSale().state.getCreatedClientTs()));
        // The date is laid out against a run of X's as long as the invoice number, then the X's
        // are swapped for the bold number, so the <b> tags don't count toward the column width.
        // Example: invoice "ab12" is padded as "XXXX" and printed as "<b>AB12</b>".
        String str2 = new String(new char[estimateInfo.getSale().getInvoiceNumber().length()]).replace('\0', 'X');
        ReceiptLayout receiptLayout = this.receiptLayout;
        String date = receiptLayout.twoColumns(currentDateAndTime, str2);
        String invoiceNumber = estimateInfo.getSale().getInvoiceNumber();
        Locale locale = Locale.ROOT;
        // Locale.ROOT makes the upper-casing independent of the device language.
        String upperCase = invoiceNumber.toUpperCase(locale);
        builder.add("[L]" + StringComparisonKt.replace$default(date, str2, "<b>" + upperCase + "</b>", false, 4, (Object) null));
        String tableName = estimateInfo.getSale().state.getTableName();
        // The table line appears only for a non-null, non-blank table name.
        if (tableName != null && !StringComparisonKt.isBlank(tableName)) {
            builder.add("[L]Table: <b>" + estimateInfo.getSale().state.getTableName() + "</b>");
        }
        if (options.showCashier()) {
            // Cashier name is printed only with showCashier and a non-empty name.
            if (estimateInfo.getSale().state.getCashierName().length() > 0) {
                builder.add("[L]Cashier: " + estimateInfo.getSale().state.getCashierName());
            }
        }
        builder.add("[C]" + chars);
        // The customer block is printed when at least one of its lines has something to show.
        if (!(sale.state.getCustomerName() == null || sale.state.getCustomerName().length() == 0)
                || (options.showCustomerPhone() && !(sale.state.getCustomerPhoneWithCode() == null || sale.state.getCustomerPhoneWithCode().length() == 0))
                || (options.showCustomerAddress() && !(sale.state.getCustomerAddress() == null || sale.state.getCustomerAddress().length() == 0))) {
            if (sale.state.getCustomerName() == null || sale.state.getCustomerName().length() == 0) {
                // Reached when only the phone or address qualified, so the label prints with no
                // name after it.
                builder.add("[L]Customer: ");
            } else {
                builder.add("[L]Customer: " + sale.state.getCustomerName());
            }
            // Address and phone repeat their option checks because the block can be entered on the
            // name alone.
            if (options.showCustomerAddress()) {
                if (sale.state.getCustomerAddress() != null) {
                    if (!(sale.state.getCustomerAddress().length() == 0)) {
                        builder.add("[L]Address: " + sale.state.getCustomerAddress());
                    }
                }
            }
            if (options.showCustomerPhone()) {
                if (!(sale.state.getCustomerPhoneWithCode() == null || sale.state.getCustomerPhoneWithCode().length() == 0)) {
                    builder.add("[L]Phone: " + sale.state.getCustomerPhoneWithCode());
                }
            }
            // This separator belongs to the customer block, so it is skipped along with it.
            builder.add("[C]" + chars);
        }
        // Second banner, opening the item table.
        builder.add("[C]<font size='tall'>### Estimate ###</font>");
        // Column widths are computed from the sale with the same LocaleUtil used for the rows
        // below.
        SaleItemsPrintWidths companion = SaleHelper.Companion.getSaleItemsPrintWidths(sale, this.LocaleUtil);
        // Widens the list price column to at least its header label: a label 'MRP' of 3 characters
        // against a minimum of 2 gives 3.
        companion.setListPriceMinWidth(Math.max(options.getListPriceLabel().length(), companion.getListPriceMinWidth()));
        // Decides the table shape for the header and every item: true puts title and values in one
        // row, false prints the title on its own line above a row of values only.
        boolean canFitOnOneLine = companion.canFitOnOneLine(options.showListPrice(), options.showRate(), this.receiptLayout.getWidth());
        if (!canFitOnOneLine) {
            // Header has no Item column here, matching the title-less value rows printed under
            // each title below.
            if (options.showListPrice() && options.showRate()) {
                builder.add("[L]" + this.receiptLayout.fourColumns(options.getListPriceLabel(), "Rate", "Qty", "Amount"));
            } else if (options.showListPrice()) {
                builder.add("[L]" + this.receiptLayout.threeColumns(options.getListPriceLabel(), "Qty", "Amount"));
            } else if (options.showRate()) {
                builder.add("[L]" + this.receiptLayout.threeColumns("Rate", "Qty", "Amount"));
            } else {
                builder.add("[L]" + this.receiptLayout.twoColumns("Qty", "Amount"));
            }
        } else {
            // Header columns must be added in the same order as the item columns below, or labels
            // and values misalign.
            List columns = new ArrayList();
            columns.add(new ColumnText(companion.getTitleWidth(), "Item"));
            if (options.showListPrice()) {
                columns.add(new ColumnText(companion.getListPriceWidth(), options.getListPriceLabel()));
            }
            if (options.showRate()) {
                columns.add(new ColumnText(companion.getRateWidth(), "Rate"));
            }
            columns.add(new ColumnText(companion.getQtyWidth(), "Qty"));
            columns.add(new ColumnText(companion.getAmountWidth(), "Amount"));
            builder.add("[L]" + this.receiptLayout.columns(columns));
        }
        builder.add("[C]" + chars);
        // Kept in a variable so the spacing check can compare each item with the last one.
        List<SaleItem> items = sale.state.getItems();
        Iterator<SaleItem> iterator = items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            SaleItem pos = iterator.next();
            String listPriceText;
            // A list price of zero or below prints as '-' instead of an amount.
            if (pos.getListPrice() > 0.0d) {
                FormatStyle listPriceStyle = new FormatStyle(false, false, 3, null);
                listPriceStyle.setShowCurrency(false);
                listPriceText = this.LocaleUtil.formatMoneyCompact(pos.getListPrice(), listPriceStyle);
            } else {
                listPriceText = "-";
            }
            String rateText = this.LocaleUtil.formatMoneyCompact(pos.getBaseSellingPrice(), new FormatStyle(false, false, 2, null));
            String amountText = this.LocaleUtil.formatMoneyCompact(pos.getBaseAmount(), new FormatStyle(false, false, 2, null));
            // Quantity uses LocaleUtil's default quantity style.
            String quantityText = LocaleUtil.formatQuantity$default(this.LocaleUtil, pos.getQuantity(), (FormatStyle) null, 2, (Object) null);
            if (!canFitOnOneLine) {
                // The title gets its own line because the row beneath has no title column.
                builder.add("[L]" + pos.getTitle());
                // Modifiers print as "Name(+1.50)". Only a price above zero gets "+" here; a price
                // below zero keeps the formatter's own minus and zero gets no sign.
                if (!pos.getModifiers().isEmpty()) {
                    // A local class, so it can reach the formatter through the enclosing builder.
                    final class ModifierLabel extends Lambda<CharSequence> implements Function1<SaleItemModifier, CharSequence> {
                        ModifierLabel() {
                            super(1);
                        }

                        @Override
                        public final CharSequence invoke(SaleItemModifier saleItemModifier) {
                            FormatStyle $this$apply = new FormatStyle(false, false, 3, null);
                            $this$apply.setShowSign(false);
                            $this$apply.setShowCurrency(false);
                            return saleItemModifier.getName() + '(' + (saleItemModifier.getPrice() > 0.0d ? "+" : "") + EstimateReceiptBuilder.this.getLocaleUtil().formatMoneyCompact(saleItemModifier.getPrice(), $this$apply) + ')';
                        }
                    }
                    // Joins all modifier labels on one line separated by comma and space, for
                    // example 'Cheese(+1.50), Extra shot(+0.75)'.
                    builder.add("[L]" + CollectionUtils.joinToString$default(pos.getModifiers(), ", ", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, new ModifierLabel(), 30, (Object) null));
                }
                // Value rows follow the same four cases as the header, so each value sits under
                // its label.
                if (options.showListPrice() && options.showRate()) {
                    builder.add("[L]" + this.receiptLayout.fourColumns(listPriceText, rateText, quantityText, amountText));
                } else if (options.showListPrice()) {
                    builder.add("[L]" + this.receiptLayout.threeColumns(listPriceText, quantityText, amountText));
                } else if (options.showRate()) {
                    builder.add("[L]" + this.receiptLayout.threeColumns(rateText, quantityText, amountText));
                } else {
                    builder.add("[L]" + this.receiptLayout.twoColumns(quantityText, amountText));
                }
            } else {
                List<ColumnText> columns2 = new ArrayList<>();
                // The title is the first column, as in the header built above.
                columns2.add(new ColumnText(companion.getTitleWidth(), pos.getTitle()));
                if (options.showListPrice()) {
                    columns2.add(new ColumnText(companion.getListPriceWidth(), listPriceText));
                }
                if (options.showRate()) {
                    columns2.add(new ColumnText(companion.getRateWidth(), rateText));
                }
                columns2.add(new ColumnText(companion.getQtyWidth(), quantityText));
                columns2.add(new ColumnText(companion.getAmountWidth(), amountText));
                // The column text may hold several newline-separated lines; each is tagged [L]
                // separately so every printed line carries its own alignment tag.
                String columnsText = this.receiptLayout.columns(columns2);
                for (String line : (List<String>) StringUtilsKt.split$default(columnsText, new String[]{"\n"}, false, 0, 6, null)) {
                    builder.add("[L]" + line);
                }
                if (!pos.getModifiers().isEmpty()) {
                    // Same label format as ModifierLabel; in this layout the modifiers line
                    // follows the full item row instead of the title.
                    final class ColumnModifierLabel extends Lambda<CharSequence> implements Function1<SaleItemModifier, CharSequence> {
                        ColumnModifierLabel() {
                            super(1);
                        }

                        @Override
                        public final CharSequence invoke(SaleItemModifier saleItemModifier) {
                            FormatStyle $this$apply = new FormatStyle(false, false, 3, null);
                            $this$apply.setShowSign(false);
                            $this$apply.setShowCurrency(false);
                            return saleItemModifier.getName() + '(' + (saleItemModifier.getPrice() > 0.0d ? "+" : "") + EstimateReceiptBuilder.this.getLocaleUtil().formatMoneyCompact(saleItemModifier.getPrice(), $this$apply) + ')';
                        }
                    }
                    builder.add("[L]" + CollectionUtils.joinToString$default(pos.getModifiers(), ", ", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, new ColumnModifierLabel(), 30, (Object) null));
                }
            }
            // Item discounts print under the item in both layouts.
            for (SaleItemDiscount itemDiscountLine : pos.getDiscounts()) {
                builder.add("[L]" + itemDiscountLine(pos, itemDiscountLine));
            }
            // A blank spacer goes between items but not after the last one; the check compares
            // ids, so any item sharing the last item's id also gets no spacer.
            if (options.addItemSpacing() && !Intrinsics.areEqual(pos.getId(), CollectionUtils.last(items).getId())) {
                builder.add("[L]");
            }
        }
        builder.add("[C]" + chars);
        // The summary is printed only when something sits between the subtotal and the total.
        boolean showSummary = !sale.state.getDiscounts().isEmpty();
        if (!showSummary) {
            // Taxes on any single item are enough to show the summary.
            for (SaleItem taxedItem : sale.state.getItems()) {
                if (!taxedItem.getTaxes().isEmpty()) {
                    showSummary = true;
                    break;
                }
            }
            if (!showSummary) {
                // Otherwise sale taxes, charges or a non-zero rounding difference decide it.
                showSummary = !sale.state.getTaxes().isEmpty() || !sale.state.getCharges().isEmpty() || sale.state.getRoundingDifference() != 0.0d;
            }
        }
        if (showSummary) {
            // Subtotal comes first, then sale discounts, item taxes, sale taxes and charges; with
            // addItemSpacing each entry is followed by a blank line.
            builder.add("[L]" + amountLine("Subtotal", sale.state.getSubtotal()));
            for (SaleDiscount discountLine : sale.state.getDiscounts()) {
                builder.add("[L]" + discountLine(discountLine));
                if (options.addItemSpacing()) {
                    builder.add("[L]");
                }
            }
            // Item taxes are listed item by item, in item order, with labels taken from the item
            // itself.
            for (SaleItem pos3 : sale.state.getItems()) {
                for (SaleItemTax itemTaxLine : pos3.getTaxes()) {
                    builder.add("[L]" + itemTaxLine(pos3, itemTaxLine));
                    if (options.addItemSpacing()) {
                        builder.add("[L]");
                    }
                }
            }
            for (SaleTax pos4 : sale.state.getTaxes()) {
                // The label is the tax name, or the tax type when the name is blank, then '@ ',
                // the value and '%'; a blank name with tax type GST reads 'GST@ ' followed by the
                // value and '%'.
                builder.add("[L]" + amountLine((!StringComparisonKt.isBlank(pos4.getName()) ? pos4.getName() : pos4.getTaxType()) + "@ " + pos4.getValue() + '%', pos4.getAmount()));
                if (options.addItemSpacing()) {
                    builder.add("[L]");
                }
            }
            for (SaleCharge chargeLine : sale.state.getCharges()) {
                builder.add("[L]" + chargeLine(chargeLine));
                if (options.addItemSpacing()) {
                    builder.add("[L]");
                }
            }
            // Right-aligned dashes close the summary above the total.
            builder.add("[R]- - - - - - - -");
        }
        // Rounding prints only when non-zero; since a non-zero rounding also forces the summary,
        // this line always follows the dashed rule.
        if (sale.state.getRoundingDifference() != 0.0d) {
            ReceiptLayout receiptLayout3 = this.receiptLayout;
            LocaleUtil localeUtil = this.LocaleUtil;
            double roundingDifference = sale.state.getRoundingDifference();
            FormatStyle $this$apply = new FormatStyle(false, false, 3, null);
            $this$apply.setShowSign(false);
            $this$apply.setShowCurrency(false);
            builder.add("[L]" + receiptLayout3.twoColumns("Round off", localeUtil.formatMoneyCompact(roundingDifference, $this$apply)));
        }
        ReceiptLayout receiptLayout4 = this.receiptLayout;
        String currencySymbol = options.getCurrencySymbol();
        LocaleUtil localeUtil3 = this.LocaleUtil;
        double totalAmount = sale.state.getTotalAmount();
        // The total is bold and uses formatMoney rather than the compact form, with the currency
        // symbol prepended by hand because the style hides it.
        FormatStyle $this$apply2 = new FormatStyle(false, false, 3, null);
        $this$apply2.setShowSign(false);
        $this$apply2.setShowCurrency(false);
        builder.add("[L]<b>" + receiptLayout4.twoColumns("Total Amount", currencySymbol + localeUtil3.formatMoney(totalAmount, $this$apply2)) + "</b>");
        builder.add("[C]" + chars);

        // Third banner, after the total.
        builder.add("[C]<font size='tall'>### Estimate ###</font>");
        builder.add("[C]" + chars);
        // Amount received needs the option and a positive cash amount; change prints only from 0.5
        // up, so a change of 0.40 is left off.
        if (options.showAmountReceived() && sale.state.getCashReceivedAmount() > 0.0d) {
            ReceiptLayout receiptLayout5 = this.receiptLayout;
            LocaleUtil localeUtil4 = this.LocaleUtil;
            double cashReceivedAmount = sale.state.getCashReceivedAmount();
            FormatStyle $this$apply3 = new FormatStyle(false, false, 3, null);
            $this$apply3.setShowSign(false);
            $this$apply3.setShowCurrency(false);
            builder.add("[L]" + receiptLayout5.twoColumns("Amount Received", localeUtil4.formatMoney(cashReceivedAmount, $this$apply3)));
            if (sale.state.getAmountReturned() >= 0.5d) {
                ReceiptLayout receiptLayout6 = this.receiptLayout;
                LocaleUtil localeUtil5 = this.LocaleUtil;
                double amountReturned = sale.state.getAmountReturned();
                FormatStyle $this$apply4 = new FormatStyle(false, false, 3, null);
                $this$apply4.setShowSign(false);
                $this$apply4.setShowCurrency(false);
                builder.add("[L]" + receiptLayout6.twoColumns("Change Returned", localeUtil5.formatMoneyCompact(amountReturned, $this$apply4)));
            }
        }
        if (options.showTotalItems()) {
            // The item count comes from the sale state, not from counting the item list here.
            builder.add("[L]Total Items:   " + sale.state.getItemsCount());
            builder.add("[C]" + chars);
        }
        // The saved-amount text is a template in which '#total' becomes the currency symbol plus
        // the amount: 'You saved #total' with symbol '$' reads 'You saved $' followed by the
        // formatted amount. Nothing prints unless the saved amount is above zero.
        if (options.showAmountSaved() && !StringComparisonKt.isBlank(options.getAmountSavedText())) {
            double amountSaved = sale.state.getAmountSaved();
            if (amountSaved > ((double) 0)) {
                builder.add("[L]" + StringComparisonKt.replace$default(options.getAmountSavedText(), "#total", options.getCurrencySymbol() + LocaleUtil.formatMoneyCompact(amountSaved, FormatStyle.Companion.getDefault()), false, 4, (Object) null));
                builder.add("[L]");
            }
        }
        if (options.showPaymentDetails() && (!sale.state.getPayments().isEmpty())) {
            builder.add("[L]Payment Details :");
            builder.add("[L]-----------------");
            // One row per payment: mode id on the left, currency symbol plus the full-format
            // amount on the right.
            for (SalePayment pos5 : sale.state.getPayments()) {
                ReceiptLayout receiptLayout7 = this.receiptLayout;
                String modeId = pos5.getModeId();
                String paymentCurrencySymbol = options.getCurrencySymbol();
                LocaleUtil localeUtil6 = this.LocaleUtil;
                double amount = pos5.getAmount();
                $this$apply2 = new FormatStyle(false, false, 3, null);
                $this$apply2.setShowSign(false);
                $this$apply2.setShowCurrency(false);
                builder.add("[L]" + receiptLayout7.twoColumns(modeId, paymentCurrencySymbol + localeUtil6.formatMoney(amount, $this$apply2)));
            }
            builder.add("[L]");
        }
        CharSequence footerText = options.getFooterText();
        // Null or empty footer text adds no line.
        if (!(footerText == null || footerText.length() == 0)) {
            builder.add("[C]" + options.getFooterText());
        }
        if (options.showPoweredBy()) {
            builder.add("[C]" + chars);
            // When Common.isRestoApp reports true, a fixed credit line prints; otherwise the app
            // name string resource is used.
            if (Common.Companion.isRestoApp(this.Context)) {
                builder.add("[C]Powered by Tillbook :)");
            } else {
                builder.add("[C]" + this.Context.getString(StringRes.appName) + " :)");
            }
        }
        // Final empty line after the last content line.
        builder.add("[L]");
        // Joins the lines with newlines; the other join parameters keep their defaults.
        return CollectionUtils.joinToString$default(builder, "\n", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, null, 62, (Object) null);
    }

    /**
     * Sale-level discount row: the name or 'Discount', then the raw value in parentheses, with '%'
     * for percentage discounts. The amount is negated, so a discount amount of 5 prints as minus
     * 5.
     */
    public final String discountLine(SaleDiscount discount) {
        String valueText;
        String name;
        if (discount.getName().length() > 0) {
            name = discount.getName();
        } else {
            name = "Discount";
        }
        if (discount.isPercentage()) {
            valueText = " (" + discount.getValue() + "%)";
        } else {
            valueText = " (" + discount.getValue() + ')';
        }
        return amountLine(name + valueText, -1 * discount.getAmount());
    }

    /**
     * Indented row under an item: '  - ', then the discount name (or 'Disc'), then '- ' and the
     * item title when there is one, then the value in parentheses. A percentage value goes through
     * formatQuantity and gets '%'; a fixed value is formatted as money. The amount is negated, as
     * for sale discounts.
     */
    public final String itemDiscountLine(SaleItem pos, SaleItemDiscount discount) {
        String discountName;
        boolean hasTitle;
        String valueText;
        String text;
        if (discount.getName().length() > 0) {
            discountName = discount.getName();
        } else {
            discountName = "Disc";
        }
        if (pos.getTitle().length() > 0) {
            hasTitle = true;
        } else {
            hasTitle = false;
        }
        // A blank name on item 'Tea' with a fixed value gives the label '  - Disc- Tea (' plus the
        // formatted value and ')'.
        if (hasTitle) {
            text = discountName + "- " + pos.getTitle();
        } else {
            text = discountName;
        }
        if (discount.isPercentage()) {
            valueText = "(" + LocaleUtil.formatQuantity$default(this.LocaleUtil, discount.getValue(), (FormatStyle) null, 2, (Object) null) + "%)";
        } else {
            LocaleUtil localeUtil = this.LocaleUtil;
            double value = discount.getValue();
            FormatStyle $this$apply = new FormatStyle(false, false, 3, null);
            $this$apply.setShowCurrency(false);
            $this$apply.setShowSign(false);
            valueText = "(" + localeUtil.formatMoneyCompact(value, $this$apply) + ')';
        }
        String line = text + " " + valueText;
        ReceiptLayout receiptLayout = this.receiptLayout;
        String label = "  - " + line;
        LocaleUtil localeUtil2 = this.LocaleUtil;
        double amount = -1 * discount.getAmount();
        FormatStyle $this$apply2 = new FormatStyle(false, false, 3, null);
        $this$apply2.setShowSign(false);
        $this$apply2.setShowCurrency(false);
        return receiptLayout.twoColumns(label, localeUtil2.formatMoneyCompact(amount, $this$apply2));
    }

    /**
     * The label comes from the item's own short tax description, formatted with this builder's
     * LocaleUtil.
     */
    public final String itemTaxLine(SaleItem pos, SaleItemTax tax) {
        return amountLine(pos.getItemTaxShortDescription(tax, this.LocaleUtil), tax.getAmount());
    }

    /**
     * Charge row: the name, or the charge id when the name is empty, plus the value in parentheses
     * with '%' for percentage charges. The amount prints as given, unlike discounts.
     */
    public final String chargeLine(SaleCharge charge) {
        String chargeId;
        if (charge.getName().length() > 0) {
            chargeId = charge.getName();
        } else {
            chargeId = charge.getChargeId();
        }
        if (charge.isPercentage()) {
            chargeId = chargeId + " (" + charge.getValue() + "%)";
        } else {
            chargeId = chargeId + " (" + charge.getValue() + ')';
        }
        return amountLine(chargeId, charge.getAmount());
    }

    /**
     * Shared two-column row: label on the left, compact amount on the right with sign and currency
     * hidden; discountLine passes an already negated amount.
     */
    public final String amountLine(String str, double d) {
        FormatStyle $this$apply = new FormatStyle(false, false, 3, null);
        $this$apply.setShowSign(false);
        $this$apply.setShowCurrency(false);
        return this.receiptLayout.twoColumns(str, this.LocaleUtil.formatMoneyCompact(d, $this$apply));
    }

    /**
     * Replaces the shared layout with one of the given width before building; the replacement is
     * kept for later calls.
     */
    public final String buildEstimateWithWidth(EstimateInfo estimateInfo, int i) {
        this.receiptLayout = new ReceiptLayout(i);
        return buildEstimate(estimateInfo);
    }

    /**
     * Lets the local modifier label classes reach the formatter.
     */
    public final LocaleUtil getLocaleUtil() {
        return this.LocaleUtil;
    }
}
