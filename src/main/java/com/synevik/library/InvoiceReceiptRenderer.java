/*
 * Builds a bilingual-capable credit- or debit-note receipt as an HTML string by filling {{...}}
 * placeholders in a fixed page template, then gets a bitmap of it from QrGenerator.generate and
 * passes that bitmap through the given layout. renderReceipt drives the whole path: it resolves
 * primary Resources, adds secondary Resources only when Common.isEjmaly holds, and calls the
 * build* helpers, each of which returns one HTML fragment for one placeholder. A non-null
 * secondary Resources is the single switch that adds second-language label rows in every helper
 * that receives it. Item, discount and tax rows walk the memo's removed items before its added
 * items and flip signs by that origin. All money and quantity text comes from the shared
 * LocalizedMoneyFormatter field.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.eldevio.pos.common.helper.BitmapUtil;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.SaleHelper;
import com.eldevio.pos.common.model.ChargeChangeEntry;
import com.eldevio.pos.common.model.DiscountChangeEntry;
import com.eldevio.pos.common.model.InvoiceMemo;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.SaleItemDiscount;
import com.eldevio.pos.common.model.SaleItemModifier;
import com.eldevio.pos.common.model.SaleItemTax;
import com.eldevio.pos.common.model.TaxChangeEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds no per-receipt state; every render reads only its arguments, the two templates and the
 * formatter, so one instance can build many receipts.
 */
public final class InvoiceReceiptRenderer {
    /**
     * Used to load localized Resources, to test Common.isEjmaly (which enables the second language
     * and the QR code) and to generate the bitmap.
     */
    public final Context context;
    /**
     * Formats every amount and quantity and converts language codes to Locales; buildItemRow's
     * modifier formatter reaches it through getLocaleUtil().
     */
    public LocalizedMoneyFormatter localeUtil;
    /**
     * One item entry: a full-width description row, then the modifiers row that buildItemRow puts
     * at {{modifiers_entry}} (empty when the item has none), then rate, quantity and amount across
     * the three columns of the items table.
     */
    public String itemRowTemplate = "<tr>\n" +
            "                                    <td colspan=\"3\">{{item_description}}</td>\n" +
            "                                </tr>\n" +
            "                                {{modifiers_entry}}\n" +
            "                                <tr>\n" +
            "                                    <td style=\"text-align: left;\">{{item_rate}}&nbsp;</td>\n" +
            "                                    <td style=\"text-align: right;\">{{item_quantity}}&nbsp;</td>\n" +
            "                                    <td style=\"text-align: right;\">{{item_amount}}</td>\n" +
            "                                </tr>";
    /**
     * Set once in the constructor and never changed; renderReceipt copies it through a chain of
     * replace calls, so each render starts from the untouched template.
     */
    public final String receiptTemplate;

    /**
     * Only stores the collaborators and builds the page template; nothing is rendered until
     * renderReceipt is called.
     */
    public InvoiceReceiptRenderer(
            Context context,
            LocalizedMoneyFormatter localeUtil
    ) {
        this.context = context;
        this.localeUtil = localeUtil;
        // The CSS carries {{root_font_size}} and {{root_line_height}}, so sizing is set per
        // render. The items header and list placeholders sit inside a table element, so the
        // fragments that replace them must be table rows. .container is capped at 576px, the same
        // width renderReceipt passes to generate.
        receiptTemplate = "<html>\n" +
                "<head>\n" +
                "    <style>\n" +
                "    @font-face{font-family:Iosevka;src:url(file:///android_asset/fonts/iosevka-term-medium.ttf)}\n" +
                "    html{font-size:{{root_font_size}};font-family:Iosevka,Helvetica,'B612 Mono','Courier New',Courier,monospace;margin:0;padding:0}\n" +
                "    .mono{font-family:Iosevka,monospace;font-size:1rem}\n" +
                "    .container,table{line-height:{{root_line_height}}}\n" +
                "    body{background:#fff;color:#000;margin:0;padding:0}p{margin:.5rem 0}.upper-padding{height:20px}.lower-padding{height:160px}.container{width:100%;margin:0 auto;max-width:576px}h1{font-size:1.175rem;font-weight:550}.store-logo{position:relative;width:100%;padding-bottom:33%}.store-logo>div{position:absolute;text-align:center;top:0;bottom:0;left:0;right:0;padding:0 16px;align-items:center;justify-content:center;display:flex}.store-logo img{margin:0 auto;max-width:100%;max-height:100%}.receipt-header{width:100%;padding:0;margin:0}.receipt-body{width:100%}.dotted-divider{background-image:linear-gradient(to right,#000 40%,rgba(255,255,255,0) 0);background-size:18px 3px;background-repeat:repeat-x;margin:16px 0;height:3px}.container{font-size:1.072rem}.app-branding{margin-top:20px;text-align:center}.spacer-small{height:6px;padding:0;margin:0}.spacer-micro{height:3px}.spacer-medium{height:12px}.spacer-large{height:48px}.left-right{display:flex}.left-right .left,.left-right .right{border:1px solid #fff;flex-grow:1;text-overflow:ellipsis;overflow:hidden}.left-right .right{text-align:right;padding-left:.25rem}.truncate{overflow:hidden;text-overflow:ellipsis;white-space:nowrap}.mw50{min-width:50%}.compact-font{font-size:1rem}.underlined{padding-bottom:.25rem;display:inline;background-image:linear-gradient(to top,#000 6%,transparent 6%)}.section-title{display:inline}.items-table{width:100%}.items-table th{text-align:left}.items-table tbody tr td:first{padding-left:0;margin-left:0}.underlined-header{padding-bottom:.25rem;background-image:linear-gradient(to top,#000 6%,transparent 6%)}.underlined-dashed{text-decoration:none;background-image:linear-gradient(to right,#000 40%,rgba(255,255,255,0) 0);background-size:18px 3px;background-position:bottom left;background-repeat:repeat-x;padding-bottom:.25rem}.very-compact{font-size:.9125rem}.very-compact p{margin:.1rem 0}.store-title h1{margin-bottom:.3rem;font-size:1.3rem}.title-center h1{font-size:1.5rem;margin:0;padding:0}.title-center{text-align:center; margin-bottom: 1rem}.memo-qr{position:relative;width:100%;height: 80vw;max-height: 330px;}.memo-qr.large{max-height: 375px}.memo-qr>div{position:absolute;text-align:center;top:0;bottom:0;left:0;right:0;padding:0 16px;align-items:center;justify-content:center;display:flex}.memo-qr img{margin:0 auto;max-width:100%;max-height:100%}</style>\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "    <div class=\"container\">\n" +
                "        <div class=\"upper-padding\"></div>\n" +
                "        <header class=\"receipt-header\">\n" +
                "            {{logo_placeholder}}\n" +
                "            <div class=\"invoice-header\" style=\"text-align: center;\">\n" +
                "              <h3>{{invoice_note_type}}</h3>\n" +
                "            </div>\n" +
                "            <div class=\"{{title_class_placeholder}}\">\n" +
                "                {{title_placeholder}}\n" +
                "                {{address_placeholder}}\n" +
                "                {{store_contact_placeholder}}\n" +
                "                {{taxnumber_placeholder}}\n" +
                "            </div>\n" +
                "        </header>\n" +
                "        <div class=\"dotted-divider\"></div>\n" +
                "        {{receipt_section_placeholder}}\n" +
                "        {{customer_details_placeholder}}\n" +
                "        <div class=\"receipt-body compact-font mono\">\n" +
                "            <div class=\"order-details\">\n" +
                "                <table class=\"items-table mono\" style=\"width: 100%;\" cellspacing=\"0\" cellpadding=\"0\">\n" +
                "                    {{items_header_placeholder}}\n" +
                "                    {{items_list_placeholder}}\n" +
                "                </table>\n" +
                "                <div class=\"dotted-divider\"></div>\n" +
                "                {{totals_section_placeholder}}\n" +
                "            </div>\n" +
                "        </div>\n" +
                "        <div class=\"footer\" style=\"text-align: center;\">\n" +
                "            <p> {{thankyou_note_placeholder}}</p>\n" +
                "        </div>\n" +
                "    </div>\n" +
                "    <div class=\"dotted-divider\"></div>\n" +
                "    {{qr_placeholder}}\n" +
                "    <div class=\"lower-padding\"></div>\n" +
                "</body>\n" +
                "</html>";
    }

    /**
     * Returns an empty string unless showAddress is set and the address is non-null and not blank.
     * Otherwise each newline-separated line becomes its own paragraph: "Main St\nCity" gives two p
     * elements. These are joined and placed inside the wrapper's address element.
     */
    public final String buildAddressHtml(boolean showAddress, String storeAddress) {
        String result = "";
        if (showAddress && storeAddress != null && !StringsKt.isBlank(storeAddress)) {
            String addressTemplate = "<div class=\"store-address very-compact\">\n" +
                    "    <p class=\"address-multiline\">{{store_address}}</p>\n" +
                    "</div>";
            // Splits on "\n" only, case-sensitive, with limit 0, which means no limit on the
            // number of pieces. A blank line or a trailing newline therefore produces an empty
            // paragraph.
            Iterator it = StringsKt.split(storeAddress, new String[]{"\n"}, false, 0).iterator();
            while (it.hasNext()) {
                String multilinePiece = "<p class=\"address-multiline\">" + ((String) it.next()) + "</p>";
                result += multilinePiece;
            }
            return StringsKt.replace(addressTemplate, "{{store_address}}", result, false);
        } else {
            return "";
        }
    }

    /**
     * Returns the laid-out bitmap, or null when generate does not return QrResult.Success, so
     * callers must handle null. Fragments are built in template order. {{invoice_note_type}} is
     * filled last, after every fragment is in place.
     */
    public final Bitmap renderReceipt(
            ReceiptLayout2 size,
            EstimateOptions config,
            String storeTitle,
            String storeAddress,
            String storePhone,
            String storeWebsite,
            String storeTaxLine,
            String currencySymbol,
            InvoiceMemo invoiceMemo
    ) {
        Common.Companion companion = Common.Companion;
        /**
         * Get localized resources for primary language
         */
        LocalizedMoneyFormatter lu = localeUtil;
        // Primary labels follow the configured primary language; every builder reads its main text
        // from primaryRes.
        String primaryLanguage = config.primaryLanguage();
        Locale locale = lu.toLocale(primaryLanguage);
        Resources primaryRes = localeUtil.localizedResources(context, locale);
        Resources secondaryRes = null;
        // Throws if localizedResources returned null, because every builder reads from primaryRes
        // without a null check.
        Intrinsics.checkNotNull(primaryRes);
        // When isEjmaly is false, secondaryRes stays null. Every builder given a null secondaryRes
        // then emits only primary-language rows.
        boolean useSecondary = companion.isEjmaly(context);
        if (useSecondary) {
            LocalizedMoneyFormatter localizedMoneyFormatter = localeUtil;
            String secondaryLanguage = config.secondaryLanguage();
            Locale locale2 = localeUtil.toLocale(secondaryLanguage);
            secondaryRes = localizedMoneyFormatter.localizedResources(context, locale2);
        }

        String baseFontSizePx;
        // Picks the root font size from two tiers. A fontSize below 60 uses 31, 33 or 36px, and
        // anything else uses 26, 29 or 32px. Within a tier, a name other than "small" or "medium"
        // gets the largest size. Example: fontSize 58 with "medium" gives "33px".
        if (config.fontSize() < 60) {
            baseFontSizePx = Intrinsics.areEqual(config.fontSizeName(), "small") ? "31px" : Intrinsics.areEqual(config.fontSizeName(), "medium") ? "33px" : "36px";
        } else {
            baseFontSizePx = Intrinsics.areEqual(config.fontSizeName(), "small") ? "26px" : Intrinsics.areEqual(config.fontSizeName(), "medium") ? "29px" : "32px";
        }

        // Each step of lineHeightScale adds a tenth to a base line height of 1.0; a scale of 5
        // gives 1.5, written into the CSS as "1.5".
        double lineHeight = 1.0 + (double) config.lineHeightScale() * 0.1;

        // The logo fragment is always built from an empty string, so buildLogoHtml returns "" and
        // no logo is shown.
        String finalReceipt = StringsKt.replace(receiptTemplate, "{{logo_placeholder}}", buildLogoHtml(""), false);
        finalReceipt = StringsKt.replace(finalReceipt, "{{root_font_size}}", baseFontSizePx, false);
        finalReceipt = StringsKt.replace(finalReceipt, "{{root_line_height}}", String.valueOf(lineHeight), false);

        // title-center centers the header block and enlarges h1 according to the template CSS.
        String titleClass = "title-center";
        finalReceipt = StringsKt.replace(finalReceipt, "{{title_class_placeholder}}", titleClass, false);
        // The subtitle is always empty, so the store-subtitle div is rendered with no text.
        finalReceipt = StringsKt.replace(finalReceipt, "{{title_placeholder}}", buildTitleHtml(storeTitle, ""), false);
        finalReceipt = StringsKt.replace(finalReceipt, "{{address_placeholder}}", buildAddressHtml(config.showAddress(), storeAddress), false);
        finalReceipt = StringsKt.replace(finalReceipt, "{{store_contact_placeholder}}", buildContactHtml(config.showPhone(), config.showWebsite(), storePhone, storeWebsite), false);
        // Checks showTaxNumber here; buildTaxNumberHtml separately returns "" for a null or blank
        // tax line.
        finalReceipt = StringsKt.replace(finalReceipt, "{{taxnumber_placeholder}}", config.showTaxNumber() ? buildTaxNumberHtml(storeTaxLine) : "", false);
        finalReceipt = StringsKt.replace(finalReceipt, "{{receipt_section_placeholder}}", buildMemoDetails(invoiceMemo, config, primaryRes, secondaryRes), false);
        // The header and list fragments go inside the template's items table; the totals fragment
        // brings its own table.
        finalReceipt = StringsKt.replace(finalReceipt, "{{items_header_placeholder}}", buildItemsHeader(primaryRes, secondaryRes), false);
        finalReceipt = StringsKt.replace(finalReceipt, "{{items_list_placeholder}}", buildItemChangesHtml(invoiceMemo), false);
        finalReceipt = StringsKt.replace(finalReceipt, "{{totals_section_placeholder}}", buildTotalsSection(invoiceMemo, config, primaryRes, secondaryRes), false);

        String thankYouNote = config.thankYouNote();

        // Falls back to a fixed English note only when thankYouNote is null; an empty string is
        // inserted as it is.
        finalReceipt = StringsKt.replace(finalReceipt, "{{thankyou_note_placeholder}}", thankYouNote != null ? thankYouNote : "Thank you! Visit Again", false);

        // The QR fragment is empty unless isEjmaly holds, because buildQrCodeBase64 then returns
        // "" and buildQrHtml turns "" into "". A fontSize below 60 selects the "large" class,
        // which raises the QR's max-height from 330px to 375px.
        finalReceipt = StringsKt.replace(finalReceipt, "{{qr_placeholder}}", buildQrHtml(buildQrCodeBase64(storeTitle, storeTaxLine, invoiceMemo), config.fontSize() < 60 ? "large" : "normal"), false);
        // Any memo type other than exactly "credit", null included, is headed "Debit Note",
        // matching the label choice in buildMemoDetails.
        String noteType = Intrinsics.areEqual(invoiceMemo.getMemoType(), "credit") ? "Credit Note" : "Debit Note";
        String htmlTemplate = StringsKt.replace(finalReceipt, "{{invoice_note_type}}", noteType, false);
        // Passes the finished HTML and a width of 576 to generate and receives the result wrapped
        // in a QrResult.
        QrResult<Bitmap> bitmapQrResult = new QrGenerator().generate(this.context, htmlTemplate, 576);
        Bitmap bitmap = null;
        // On any result other than Success, bitmap stays null and is returned as null.
        if (bitmapQrResult instanceof QrResult.Success) {
            Bitmap bmp = (Bitmap) ((QrResult.Success) bitmapQrResult).getValue();
            Intrinsics.checkNotNull(bmp);
            // The generated bitmap is passed through the caller's layout before it is returned.
            bitmap = size.applyLayout(bmp);
        }
        return bitmap;
    }

    /**
     * Removes every "VAT:" occurrence, case-sensitively, and keeps the rest untouched: "VAT: 123"
     * becomes " 123" with its leading space. Null or blank input gives "UNSET".
     */
    public final String cleanVatNumber(String taxNumber) {
        return taxNumber != null && !StringsKt.isBlank(taxNumber) ? StringsKt.replace(taxNumber, "VAT:", "", false) : "UNSET";
    }

    /**
     * Puts size after memo-qr in the class list. "large" matches a CSS rule that raises the
     * max-height. "normal" has no rule of its own, so the base memo-qr limits apply. Null or blank
     * base64 gives "".
     */
    public final String buildQrHtml(String base64, String size) {
        String emptyReturnMessage = "";
        if (base64 != null && !StringsKt.isBlank(base64)) {
            // trimIndent drops the blank first and last lines and removes the shared leading
            // indentation before the data URI is filled in.
            String qrHtmlTemplate = StringsKt.trimIndent("\n            <div class=\"memo-qr " + size + "\">\n                <div class=\"image-center\">\n                    <img src=\"data:image/png;base64,{{logo_png_in_base_64}}\" />\n                </div>\n            </div>\n        ");
            return StringsKt.replace(qrHtmlTemplate, "{{logo_png_in_base_64}}", base64, false);
        } else {
            return emptyReturnMessage;
        }
    }

    /**
     * Returns "" unless isEjmaly holds. Otherwise it encodes store name, VAT number, ISO date,
     * total and tax into a payload. It draws that payload as a 512-pixel QR bitmap and returns the
     * bitmap as base64 for buildQrHtml's data URI.
     */
    public final String buildQrCodeBase64(String storeTitle, String storeTaxLine, InvoiceMemo invoiceMemo) {
        if (!Common.Companion.isEjmaly(context)) {
            return "";
        }

        Common.Companion companion = Common.Companion;
        // A blank tax line becomes "N/A" before cleaning, so the QR carries "N/A" rather than
        // "UNSET". isBlank is called directly, so storeTaxLine must be non-null here.
        String vatNumber = cleanVatNumber(StringsKt.isBlank(storeTaxLine) ? "N/A" : storeTaxLine);
        // createdClientTs is read as epoch milliseconds, the same value buildMemoDetails formats
        // for the printed date.
        Date date = new Date(invoiceMemo.getCreatedClientTs());
        String dateStr = companion.isoDateFromDate(date);

        // Turns off grouping and the currency symbol so the QR amounts are plain numbers with no
        // thousands separators. Despite its name, totalTax holds the memo total, not its tax.
        NumberFormatOptions totalOptions = new NumberFormatOptions();
        totalOptions.setUseGrouping(false);
        totalOptions.setShowSymbol(false);
        String totalTax = localeUtil.formatMoney(invoiceMemo.getTotal(), totalOptions);
        NumberFormatOptions taxOptions = new NumberFormatOptions();
        taxOptions.setUseGrouping(false);
        taxOptions.setShowSymbol(false);
        String taxOfInvoice = localeUtil.formatMoney(invoiceMemo.getTotalTax(), taxOptions);
        String qrCodeValue = storeTitle + "\n"
                + vatNumber + "\n"
                + "Invoice #" + invoiceMemo.getInvoiceNumber() + "\n"
                + dateStr + "\n"
                + "TOTAL:" + totalTax + "\n"
                + "VAT:" + taxOfInvoice;

        // The result is not used.
        StringsKt.trimMargin(qrCodeValue, "|");
        // The encoded payload comes only from these builder fields; name, VAT number, date, total
        // and tax are set before build() is called.
        QrPayloadBuilder qrPayloadBuilder = new QrPayloadBuilder();
        qrPayloadBuilder.setName(storeTitle)
                .setVatNumber(vatNumber)
                .setDate(dateStr)
                .setTotal(totalTax)
                .setTax(taxOfInvoice);
        String qrPayload = qrPayloadBuilder.build();
        // A null bitmap from getQRBitmapFromString gives "", which buildQrHtml then turns into no
        // QR markup at all.
        Bitmap bmp = companion.getQRBitmapFromString(qrPayload, 512);
        return bmp != null ? BitmapUtil.convertToBase64(bmp) : "";
    }

    /**
     * Builds the block under the header. It holds the memo number with its credit or debit label,
     * the bill number (the uppercased invoice number), the creation time and an optional cashier
     * line. With secondaryRes, each label gets an extra row holding only the translated label,
     * without the value.
     */
    public final String buildMemoDetails(InvoiceMemo invoiceMemo,
                                         EstimateOptions config,
                                         Resources primaryRes,
                                         Resources secondaryRes) {
        // Uses a fixed pattern with Locale.US, so month abbreviations stay in English whatever the
        // receipt language. Time is shown on a 24-hour clock in the formatter's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy HH:mm", Locale.US);
        // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the long
        // timestamp needs no Date wrapper.
        String currentDateAndTime = sdf.format(invoiceMemo.getCreatedClientTs());

        String cashierNameHtml = "";
        // The cashier line needs both the option and a non-blank name; otherwise cashierNameHtml
        // stays "" and the placeholder is cleared.
        if (config.showCashierName() && !StringsKt.isBlank(invoiceMemo.getCashierName())) {
            String cashierName = "\n            <div class=\"cashier-name truncate\">\n";
            cashierName += "                        <span>" + primaryRes.getString(StringRes.cashierLabel) + ": </span><span class=\"cashier-name-value\">{{cashier_name}}</span>\n";
            cashierName += "                    </div>\n                    ";
            // The second-language row repeats only the translated label, not the name.
            if (secondaryRes != null) {
                cashierName += "<div class=\"cashier-name second-lang\"><span>" + secondaryRes.getString(StringRes.cashierLabel) + " </span></div>";
            }
            cashierName += "\n                    ";
            cashierNameHtml = StringsKt.replace(cashierName, "{{cashier_name}}", invoiceMemo.getCashierName(), false);
        }

        String memoDetailHtml = "\n            <div class=\"receipt-details compact-font\">\n";
        memoDetailHtml += "            <div class=\"left-right\">\n                <div class=\"left\">\n";
        memoDetailHtml += "                <div class=\"memo-number\">\n                    <span>            \n";
        // Anything other than "credit" takes the debit label, as with the heading chosen in
        // renderReceipt.
        String string = primaryRes.getString(Intrinsics.areEqual(invoiceMemo.getMemoType(), "credit")
                ? StringRes.creditNoteLabel
                : StringRes.debitNoteLabel);
        memoDetailHtml += "                        " +
                string +
                "             \n" +
                "                    </span>\n                    <span class=\"bill-number-value\"><b>{{memo_number}}</b></span>\n                </div>\n            ";

        if (secondaryRes != null) {
            memoDetailHtml += "<div class=\"memo-number second-lang\"><span>";
            String sec = Intrinsics.areEqual(invoiceMemo.getMemoType(), "credit")
                    ? secondaryRes.getString(StringRes.creditNoteLabel)
                    : secondaryRes.getString(StringRes.debitNoteLabel);
            memoDetailHtml += sec +
                    " </span></div>";
        }

        memoDetailHtml += "\n                </div>\n                <div class=\"right\"></div>\n            </div>\n                    <div class=\"left-right\">\n                        <div class=\"left\">\n                            <div class=\"bill-number\">\n                                <span>";
        memoDetailHtml += primaryRes.getString(StringRes.billNumberLabel);
        memoDetailHtml += " </span><span class=\"bill-number-value\"><b>{{bill_number}}</b></span>\n                            </div>\n                            ";

        if (secondaryRes != null) {
            memoDetailHtml += "<div class=\"bill-number second-lang\"><span>" + secondaryRes.getString(StringRes.billNumberLabel) + " </span></div>";
        }
        memoDetailHtml += "\n                        </div>\n                        <div class=\"right mw60\">\n                            <div class=\"receipt-date\">\n                                <span></span><span class=\"date-value\">{{date_and_time}}</span>\n                            </div>\n                        </div>\n                    </div>\n                    <div class=\"spacer-small\"></div>\n                    {{cashier_section_placeholder}}\n                    <div class=\"dotted-divider\"></div>\n                </div>\n        ";

        // trimIndent runs before the placeholders are filled, so the inserted values take no part
        // in working out the indentation to strip.
        memoDetailHtml = StringsKt.trimIndent(memoDetailHtml);
        memoDetailHtml = StringsKt.replace(memoDetailHtml,
                "{{bill_number}}",
                invoiceMemo.getInvoiceNumber().toUpperCase(Locale.ROOT),
                false);

        memoDetailHtml = StringsKt.replace(memoDetailHtml,
                "{{memo_number}}",
                invoiceMemo.getMemoNumber(), false);
        memoDetailHtml = StringsKt.replace(memoDetailHtml, "{{date_and_time}}", currentDateAndTime, false);
        // The cashier fragment goes in last; it was built and filled separately above.
        memoDetailHtml = StringsKt.replace(memoDetailHtml, "{{cashier_section_placeholder}}", cashierNameHtml, false);
        return memoDetailHtml;
    }

    /**
     * Returns "" unless at least one of phone or website is both enabled and non-blank. Each line
     * is then guarded again, so a disabled or blank entry leaves an empty line instead of a
     * paragraph.
     */
    public final String buildContactHtml(boolean showPhone, boolean showWeb, String storePhone, String storeWebsite) {
        String emptyReturnMessage = "";
        if (showPhone && storePhone != null && !StringsKt.isBlank(storePhone)
                || showWeb && storeWebsite != null && !StringsKt.isBlank(storeWebsite)) {
            String contact = "\n            <div class=\"store-address very-compact\">\n";
            contact += "            " + (showPhone && storePhone != null && !StringsKt.isBlank(storePhone) ? "<p class=\"phone-number\">" + storePhone + "</p>" : "") + "\n";
            contact += "            " + (showWeb && storeWebsite != null && !StringsKt.isBlank(storeWebsite) ? "<p class=\"website\">" + storeWebsite + "</p>" : "") + "\n";
            contact += "            </div>\n        ";
            return StringsKt.trimIndent(contact);
        } else {
            return emptyReturnMessage;
        }
    }

    /**
     * Builds a single thead with description, quantity and amount columns at 30/30/40% widths.
     * With secondaryRes, a second row uses the secondary-specific quantity and amount string keys,
     * while the description key is shared by both rows.
     */
    public final String buildItemsHeader(Resources primaryRes,
                                         Resources secondaryRes) {
        String header = "\n            <thead>\n                                <tr>\n";
        header = header + "                                    <th style=\"width:  30%;text-align: left;margin:0\" >" +
                primaryRes.getString(StringRes.itemDescriptionHeader) + "</th>\n";
        header = header + "                                    <th style=\"width: 30%; text-align: center;margin:0\" >" +
                primaryRes.getString(StringRes.quantityHeader) + "</th>\n";
        header = header + "                                    <th style=\"width:  40%;text-align: right;margin:0\">" +
                primaryRes.getString(StringRes.amountHeader) + "</th>\n                                </tr>\n        ";
        if (secondaryRes != null) {
            header = header + "\n                                <tr>\n";
            header = header + "                                    <th style=\"width:  30%;text-align: left;margin:0\">" +
                    secondaryRes.getString(StringRes.itemDescriptionHeader) + "</th>\n";
            header = header + "                                    <th style=\"width: 30%; text-align: center;margin:0\">" +
                    secondaryRes.getString(StringRes.secondaryQuantityHeader) + "</th>\n";
            header = header + "                                    <th style=\"width:  40%;text-align: right;margin:0\">" +
                    secondaryRes.getString(StringRes.secondaryAmountHeader) + "</th>\n                                </tr>";
        }
        header = header + "</thead>";
        // trimIndent strips the shared indentation of the assembled header before it is placed in
        // the items table.
        return StringsKt.trimIndent(header);
    }

    /**
     * Totals appear in a fixed order: subtotal, memo discount entries, taxes of removed items,
     * taxes of added items, tax change entries, then charge change entries. After them come a
     * divider, the bold total row and, with secondaryRes, a row holding the translated total
     * label.
     */
    public final String buildTotalsSection(InvoiceMemo invoiceMemo, EstimateOptions config,
                                           Resources primaryRes,
                                           Resources secondaryRes) {
        String totals = "";
        // The subtotal gets a second-language line through buildTotalLine's label2 only when
        // secondaryRes is present.
        totals += buildTotalLine(
                primaryRes.getString(StringRes.subtotalLabel),
                secondaryRes != null ? secondaryRes.getString(StringRes.subtotalLabel) : null,
                invoiceMemo.getSubtotal()
        );

        Iterator discountIterator = invoiceMemo.getDiscountChangeEntries().iterator();

        while (discountIterator.hasNext()) {
            DiscountChangeEntry discount = (DiscountChangeEntry) discountIterator.next();
            totals += buildDiscountRow(discount, primaryRes, secondaryRes);
        }

        Iterator itemIterator = invoiceMemo.getItemsRemoved().iterator();

        SaleItem item;
        Iterator taxIterator;
        SaleItemTax tax;
        // Taxes of removed items are built with remove true, so buildTaxRow shows them negated.
        while (itemIterator.hasNext()) {
            item = (SaleItem) itemIterator.next();
            taxIterator = item.getTaxes().iterator();

            while (taxIterator.hasNext()) {
                tax = (SaleItemTax) taxIterator.next();
                totals += buildTaxRow(item, tax, primaryRes, secondaryRes, true);
            }
        }

        itemIterator = invoiceMemo.getItemsAdded().iterator();

        // Taxes of added items keep their sign.
        while (itemIterator.hasNext()) {
            item = (SaleItem) itemIterator.next();
            taxIterator = item.getTaxes().iterator();

            while (taxIterator.hasNext()) {
                tax = (SaleItemTax) taxIterator.next();
                totals += buildTaxRow(item, tax, primaryRes, secondaryRes, false);
            }
        }

        Iterator taxChangeIterator = invoiceMemo.getTaxChangeEntries().iterator();

        while (taxChangeIterator.hasNext()) {
            TaxChangeEntry taxChange = (TaxChangeEntry) taxChangeIterator.next();
            totals += buildTaxChangeRow(taxChange, primaryRes, secondaryRes);
        }

        Iterator chargeIterator = invoiceMemo.getChargeChangeEntries().iterator();

        while (chargeIterator.hasNext()) {
            ChargeChangeEntry charge = (ChargeChangeEntry) chargeIterator.next();
            totals += buildChargeRow(charge, primaryRes, secondaryRes);
        }

        // The primary total label is fixed into the template now, and {{totals_placeholder}} and
        // {{total_amount_placeholder}} are filled once all rows are known.
        String template = "<table class=\"items-table mono\" style=\"width: 100%;\" cellspacing=\"0\" cellpadding=\"0\">\n                            <tbody>\n                                {{totals_placeholder}}\n                                <tr>\n                                    <td></td>\n                                    <td colspan=\"2\">\n                                        <div class=\"dotted-divider\"></div>\n                                    </td>\n                                </tr>\n                                <tr>\n                                    <td style=\"min-width: 30%;font-weight: bolder;\">" +
                primaryRes.getString(StringRes.totalLabel) +
                "</td>\n                                    <td style=\"text-align: right;min-width: 30%;\"></td>\n                                    <td style=\"max-width: 40%;text-align: right;font-weight: bolder;\">{{total_amount_placeholder}}</td>\n                                </tr>\n                                ";

        String totalPlaceholder = template;
        // The translated total label is appended right after the primary total row and before the
        // tbody closes.
        if (secondaryRes != null) {
            totalPlaceholder += "<tr><td style=\"min-width: 30%;font-weight: bolder;\">" +
                    secondaryRes.getString(StringRes.totalLabel) + "</td></tr>";
        }

        template = totalPlaceholder + "\n                            </tbody>\n                        </table>\n                        <div class=\"dotted-divider\"></div>\n                        ";
        template = StringsKt.replace(template, "{{totals_placeholder}}", totals, false);
        return StringsKt.replace(
                template,
                "{{total_amount_placeholder}}",
                localeUtil.formatMoney(invoiceMemo.getTotal(), NumberFormatOptions.Companion.defaults()),
                false
        );

    }

    /**
     * Maps the four known charge ids to string resources and returns null for any other id, so
     * callers fall back to the raw id. A switch on a null String throws NullPointerException, so
     * chargeType must be non-null.
     */
    public final Integer getChargeTypeResource(String chargeType) {
        switch (chargeType) {
            case "packing": {
                return StringRes.packingCharge;
            }
            case "other": {
                return StringRes.otherCharge;
            }
            case "delivery": {
                return StringRes.deliveryCharge;
            }
            case "service": {
                return StringRes.serviceCharge;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Uses the entry's own name when it is not blank. Otherwise it looks up a label for the tax
     * type, showing the raw type text when no resource exists. A second-language label is produced
     * only when a resource was found and secondaryRes is present, and it is appended after the
     * row's closing tag. The amount is shown with its stored sign.
     */
    public final String buildTaxChangeRow(TaxChangeEntry tax, Resources primaryRes, Resources secondaryRes) {
        String itemDescription = tax.getName();
        String subText = null;
        if (StringsKt.isBlank(itemDescription)) {
            String taxType = tax.getTaxType();
            Integer stringResource = SaleHelper.Companion.getStringResourceFromTaxType(taxType);
            itemDescription = stringResource != null ? primaryRes.getString(stringResource) : taxType;
            if (stringResource != null && secondaryRes != null) {
                subText = secondaryRes.getString(stringResource);
            }
        }
        String row = "\n            <tr>\n";
        row = row + "                <td style=\"min-width: 30%;\">" + itemDescription + "</td>\n";
        row = row + "                <td style=\"text-align: right;min-width: 30%;\"></td>\n";
        double itemValue = tax.getAmount();
        // formatAmount is called in its static form with the formatter as first argument and 2 as
        // the third argument, as for every per-row amount here.
        String formattedTax = LocalizedMoneyFormatter.formatAmount(localeUtil, itemValue, null, 2, null);
        row = row + "                <td style=\"max-width: 40%;text-align: right;\">" + formattedTax + "</td>\n";
        row = row + "            </tr>\n            ";
        if (subText != null) {
            row = row + "<td style=\"min-width: 30%;\">" + subText + "</td>";
        }

        return row;
    }

    /**
     * Fills the title and subtitle into a fixed fragment; a null subtitle becomes "", which leaves
     * an empty subtitle div.
     */
    public final String buildTitleHtml(String storeTitle, String storeSubtitle) {
        String titleHtml = "<div class=\"store-title\">\n    <h1 class=\"title-text\">{{store_title}}</h1>\n</div>\n<div class=\"store-subtitle\">{{store_subtitle}}</div>";
        titleHtml = StringsKt.replace(titleHtml, "{{store_title}}", storeTitle, false);
        return StringsKt.replace(titleHtml, "{{store_subtitle}}", storeSubtitle != null ? storeSubtitle : "", false);
    }

    /**
     * Returns "" for a null or blank tax line; otherwise it adds a small spacer and the line as
     * given, with "VAT:" kept, unlike cleanVatNumber's output for the QR.
     */
    public final String buildTaxNumberHtml(String storeTaxLine) {
        if (storeTaxLine != null && !StringsKt.isBlank(storeTaxLine)) {
            String contact = "<div class=\"spacer-micro\"></div>\n";
            contact += "<div class=\"tax-details compact-font\">\n";
            contact += "    <div class=\"tax-number\">{{tax_number}}</div>\n";
            contact += "</div>";
            contact = StringsKt.replace(contact, "{{tax_number}}", storeTaxLine, false);
            return contact;
        } else {
            return "";
        }
    }

    /**
     * Wraps base64 PNG data in a data URI image inside the store-logo box; null or blank input
     * gives "". renderReceipt always passes "".
     */
    public final String buildLogoHtml(String base64Logo) {
        if (base64Logo != null && !StringsKt.isBlank(base64Logo)) {
            String html = "<div class=\"store-logo\">\n";
            html += "    <div class=\"image-center\">\n";
            html += "        <img src=\"data:image/png;base64,{{logo_png_in_base_64}}\" />\n";
            html += "    </div>\n";
            html += "</div>";
            return StringsKt.replace(html, "{{logo_png_in_base_64}}", base64Logo, false);
        } else {
            return "";
        }
    }

    /**
     * Produces an indented "- label" row spanning two columns, with the amount in the third.
     * margin-left 2em and text-indent -2em make wrapped label lines align under the text rather
     * than the dash.
     */
    public final String buildAmountRow(String label, double amount) {
        String row = "<tr>\n";
        row += "    <td colspan=\"2\" style=\"text-align:left;\">\n";
        row += "        <div style=\"margin-left:2em;text-indent:-2em\">&nbsp; - {{description}}</div>\n";
        row += "    </td>\n";
        row += "    <td style=\"text-align: right;\">{{amount}}</td>\n";
        row += "</tr>";
        row = StringsKt.replace(row, "{{description}}", label, false);
        row = StringsKt.replace(row, "{{amount}}", LocalizedMoneyFormatter.formatAmount(localeUtil, amount, null, 2, null), false);
        return row;
    }

    /**
     * The label shows the discount value in brackets, followed by a percent sign when isPercentage
     * is set. Signs follow the item: on an added item (reverse false) the amount is negated, and
     * on a removed item it keeps its stored sign, the opposite of that item's own amount in
     * buildItemRow.
     */
    public final String buildItemDiscountRow(SaleItemDiscount itemDiscount, boolean reverse) {
        String itemDescription = itemDiscount.getName();
        if (itemDiscount.isPercentage()) {
            itemDescription = itemDescription + " (" + itemDiscount.getValue() + "%)";
        } else {
            itemDescription = itemDescription + " (" + itemDiscount.getValue() + ")";
        }

        return this.buildAmountRow(itemDescription, reverse ? itemDiscount.getAmount() : itemDiscount.getAmount() * -1.0);
    }

    /**
     * Memo-level discounts are always shown negated. A blank name falls back to the generic
     * discount label, and only in that case does a second-language line appear.
     */
    public final String buildDiscountRow(DiscountChangeEntry discount,
                                         Resources primaryRes,
                                         Resources secondaryRes) {
        String itemDescription = discount.getName();
        String subText = null;
        if (StringsKt.isBlank(itemDescription)) {
            int stringResource = StringRes.discountLabel;
            itemDescription = primaryRes.getString(stringResource);
            if (secondaryRes != null) {
                subText = secondaryRes.getString(stringResource);
            }
        }

        return buildTotalLine(itemDescription, subText, discount.getAmount() * -1.0);
    }

    /**
     * Label choice matches buildTaxChangeRow. The item's tax suffix is then appended even to a
     * fallback label, and the row is rendered through buildTotalLine so it lines up with the other
     * totals.
     */
    public final String buildTaxRow(SaleItem item, SaleItemTax tax, Resources primaryRes,
                                    Resources secondaryRes, boolean remove) {
        String itemDescription = tax.getName();
        String subText = null;
        if (StringsKt.isBlank(itemDescription)) {
            String taxType = tax.getTaxType();

            Integer stringResource = SaleHelper.Companion.getStringResourceFromTaxType(taxType);
            itemDescription = stringResource != null ? primaryRes.getString(stringResource) : taxType;
            if (stringResource != null && secondaryRes != null) {
                subText = secondaryRes.getString(stringResource);
            }
        }

        itemDescription += item.getItemTaxSuffix(tax, this.localeUtil);

        // remove is true for removed items, which turns the tax amount negative; added items keep
        // it positive.
        return this.buildTotalLine(itemDescription, subText, remove ? -1 * tax.getAmount() : tax.getAmount());
    }

    /**
     * Uses the charge's own name, or, when that is blank, a label looked up from the charge id,
     * falling back to the raw id text. A second-language label comes only with a found resource
     * and is appended after the row. The amount keeps its stored sign.
     */
    public final String buildChargeRow(ChargeChangeEntry charge, Resources primaryRes,
                                       Resources secondaryRes) {
        String itemDescription = charge.getName();
        String subText = null;
        if (StringsKt.isBlank(itemDescription)) {
            Integer stringResource = getChargeTypeResource(charge.getChargeId());
            itemDescription = stringResource != null ? primaryRes.getString(stringResource) : charge.getChargeId();
            if (stringResource != null && secondaryRes != null) {
                subText = secondaryRes.getString(stringResource);
            }
        }

        String row = "\n            <tr>\n";
        row = row + "                <td style=\"min-width: 30%;\">" + itemDescription + "</td>\n";
        row = row + "                <td style=\"text-align: right;min-width: 30%;\"></td>\n";
        String formattedAmount = LocalizedMoneyFormatter.formatAmount(localeUtil, charge.getAmount(), null, 2, null);
        row = row + "                <td style=\"max-width: 40%;text-align: right;\">" + formattedAmount + "</td>\n";
        row = row + "            </tr>\n            ";
        if (subText != null) {
            row += "<td style=\"min-width: 30%;\">" + subText + "</td>";
        }

        return row;
    }

    /**
     * Starts with a divider row and a spacer. It then emits each removed item followed by its
     * discount rows, then each added item the same way, with a spacer after every item. The result
     * is inserted into the template's items table after the header.
     */
    public final String buildItemChangesHtml(InvoiceMemo invoiceMemo) {
        String rows = "";
        rows += "<tr><td colspan=\"4\"><div class=\"dotted-divider\"></div></td></tr>\n";
        rows += "<tr><td colspan=\"0\"><div class=\"spacer-micro\"></div></td><tr>";
        Iterator itemIterator = invoiceMemo.getItemsRemoved().iterator();

        SaleItem item;
        Iterator discountIterator;
        SaleItemDiscount discount;
        while (itemIterator.hasNext()) {
            item = (SaleItem) itemIterator.next();
            // reverse true negates this item's amount in buildItemRow and keeps its discounts'
            // stored sign.
            rows += this.buildItemRow(item, true);
            discountIterator = item.getDiscounts().iterator();

            while (discountIterator.hasNext()) {
                discount = (SaleItemDiscount) discountIterator.next();
                rows += this.buildItemDiscountRow(discount, true);
            }

            rows += "<tr><td colspan=\"0\"><div class=\"spacer-micro\"></div></td><tr>";
        }

        itemIterator = invoiceMemo.getItemsAdded().iterator();

        while (itemIterator.hasNext()) {
            item = (SaleItem) itemIterator.next();
            // reverse false keeps the item's amount and negates each of its discounts.
            rows += this.buildItemRow(item, false);
            discountIterator = item.getDiscounts().iterator();

            while (discountIterator.hasNext()) {
                discount = (SaleItemDiscount) discountIterator.next();
                rows += this.buildItemDiscountRow(discount, false);
            }

            rows += "<tr><td colspan=\"0\"><div class=\"spacer-micro\"></div></td><tr>";
        }

        return rows;
    }

    /**
     * Fills itemRowTemplate for one item. Only the line amount flips sign for a removed item; rate
     * and quantity are shown as stored. Modifiers go on one extra row, and an item with no
     * modifiers leaves {{modifiers_entry}} empty.
     */
    public final String buildItemRow(SaleItem item, boolean reverse) {
        String itemDescription = item.getTitle();
        String itemModifiers = "";
        if (!item.getModifiers().isEmpty()) {
            // Joins modifiers with ", " and no prefix or postfix. A limit of -1 means no limit, so
            // every modifier is listed and the "..." truncation text never applies.
            String modifiers = CollectionsKt.joinToString(
                    item.getModifiers(), ", ",
                    "", "", -1,
                    "...",
                    new Function1<SaleItemModifier, CharSequence>() {
                        @Override
                        public CharSequence invoke(SaleItemModifier modifier) {
                            // Each modifier reads name(+price). The "+" is added only for a price
                            // above zero, so a zero price shows no sign.
                            return modifier.getName() + '(' +
                                    (
                                            modifier.getPrice() > 0.0 ? "+" : ""
                                    )
                                    +
                                    LocalizedMoneyFormatter.formatAmount(getLocaleUtil(), modifier.getPrice(), null, 2, null) + ')';
                        }
                    });
            itemModifiers = "<tr>\n                    <td colspan=\"3\" style=\"text-align:left;\"><div style=\"margin-left:2em;text-indent:-2em\">+ " + modifiers + "</div></td>\n                    </tr>";
        }

        double itemAmount = reverse ? -1.0 * item.getItemAmount() : item.getItemAmount();
        String row = itemRowTemplate;
        row = StringsKt.replace(row, "{{item_description}}", itemDescription, false);
        String formattedRate = LocalizedMoneyFormatter.formatAmount(localeUtil, item.getItemSellingPrice(), null, 2, null);
        row = StringsKt.replace(row, "{{item_rate}}", formattedRate, false);
        // The quantity goes through the formatter's quantity path with true as its second
        // argument, not through the money formatting used for rate and amount.
        String formattedQuantity = localeUtil.formatQuantity(item.getQuantity(), true);
        row = StringsKt.replace(row, "{{item_quantity}}", formattedQuantity, false);
        String formattedAmount = LocalizedMoneyFormatter.formatAmount(localeUtil, itemAmount, null, 2, null);
        row = StringsKt.replace(row, "{{item_amount}}", formattedAmount, false);
        row = StringsKt.replace(row, "{{modifiers_entry}}", itemModifiers, false);
        return row;
    }

    /**
     * Renders a three-cell total line with the label on the left and the formatted amount on the
     * right. A non-null label2 adds a row holding only that second-language label. A small spacer
     * row always follows.
     */
    public final String buildTotalLine(String label, String label2, double amount) {
        String itemTemplate;
        if (label2 != null) {
            itemTemplate = "\n            <tr>\n                                    <td style=\"min-width: 30%;\">{{total_type}}</td>\n                                    <td style=\"text-align: right;min-width: 30%;\"></td>\n                                    <td style=\"max-width: 40%;text-align: right;\">{{total_amount}}</td>\n                                </tr>\n            \n                        <tr><td style=\"min-width: 30%;\">" + label2 + "</td></tr>";
        } else {
            itemTemplate = "\n            <tr>\n                                    <td style=\"min-width: 30%;\">{{total_type}}</td>\n                                    <td style=\"text-align: right;min-width: 30%;\"></td>\n                                    <td style=\"max-width: 40%;text-align: right;\">{{total_amount}}</td>\n                                </tr>\n            ";
        }

        String row = itemTemplate + "<tr>\n    <td colspan=\"3\" class=\"spacer-small\"></td>\n</tr>";
        // The label is inserted before the amount is formatted and placed; both replacements act
        // on every occurrence in the row.
        row = StringsKt.replace(row, "{{total_type}}", label, false);
        String formattedAmount = LocalizedMoneyFormatter.formatAmount(localeUtil, amount, null, 2, null);
        row = StringsKt.replace(row, "{{total_amount}}", formattedAmount, false);
        return row;
    }

    /**
     * Lets the anonymous modifier formatter in buildItemRow reach the shared formatter field.
     */
    public final LocalizedMoneyFormatter getLocaleUtil() {
        return this.localeUtil;
    }
}
