/*
 * Turns a sale's ReceiptData into receipt HTML and renders that HTML into bitmaps or encoded
 * printer image strings. The full receipt comes from buildReceiptHtml: it picks a root font size
 * and line height from the receipt options, then fills each {{...}} slot of receiptTemplate with a
 * fragment from a builder method for the header, bill details, customer, items, totals, cash,
 * payments and QR code. The compact path fills compactReceiptTemplate with the bill number, table,
 * cashier, date, customer and a list of item names with quantities. The three render methods pass
 * the HTML to HtmlBitmapRenderer at width 576, then either fit the bitmap to the layout or encode
 * it for the printer. Labels come from a primary Resources built by localeUtil. A second-language
 * Resources exists only when Common.Companion.isEjmaly is true, and each builder that takes it
 * adds second-language rows only when it is non-null.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.eldevio.pos.common.helper.BitmapUtil;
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
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Builds print-ready HTML from [ReceiptData] and renders it to a bitmap or an encoded printer image string.
 */
public final class ReceiptHtmlBuilder {
    /**
     * Used for the poweredBy string lookup, for every Common.Companion.isEjmaly check, and as the
     * context handed to HtmlBitmapRenderer.
     */
    public final Context context;
    /**
     * Not final. Every money and quantity string and both localized Resources lookups go through
     * it, so swapping it changes the formatting of the next build. The modifier label classes read
     * it through getLocaleUtil.
     */
    public LocalizedMoneyFormatter localeUtil;

    /**
     * Each {{name}} is a slot that buildReceiptHtml fills with a replace-all call; a slot it does
     * not fill would print literally. root_font_size and root_line_height set the html element, so
     * every rem size below scales with them. The container max-width of 576px matches the render
     * width. The .memo-qr.large rule allows a taller QR box (400px) than plain .memo-qr (330px).
     */
    public final String receiptTemplate = "<html>\n<head>\n    <style>\n    @font-face{font-family:Iosevka;src:url(file:///android_asset/fonts/iosevka-term-medium.ttf)}\n    html{font-size:{{root_font_size}};font-family:Iosevka,Helvetica,'B612 Mono','Courier New',Courier,monospace;margin:0;padding:0}\n    .mono{font-family:Iosevka,monospace;font-size:1rem}\n    .container,table{line-height:{{root_line_height}}}\n    body{background:#fff;color:#000;margin:0;padding:0}p{margin:.5rem 0}.upper-padding{height:20px}.lower-padding{height:60px}.container{width:100%;margin:0 auto;max-width:576px}h1{font-size:1.175rem;font-weight:550}.store-logo{position:relative;width:100%;padding-bottom:33%}.store-logo>div{position:absolute;text-align:center;top:0;bottom:0;left:0;right:0;padding:0 16px;align-items:center;justify-content:center;display:flex}.store-logo img{margin:0 auto;max-width:100%;max-height:100%}.receipt-header{width:100%;padding:0;margin:0}.receipt-body{width:100%}.dotted-divider{background-image:linear-gradient(to right,#000 40%,rgba(255,255,255,0) 0);background-size:18px 3px;background-repeat:repeat-x;margin:16px 0;height:3px}.container{font-size:1.072rem}.eldevio-branding{margin-top:20px;text-align:center}.spacer-small{height:6px;padding:0;margin:0}.spacer-micro{height:3px}.spacer-medium{height:12px}.spacer-large{height:48px}.left-right{display:flex}.left-right .left,.left-right .right{border:1px solid #fff;flex-grow:1;text-overflow:ellipsis;overflow:hidden}.left-right .right{text-align:right;padding-left:.25rem}.truncate{overflow:hidden;text-overflow:ellipsis;white-space:nowrap}.mw50{min-width:50%}.compact-font{font-size:1rem}.underlined{padding-bottom:.25rem;display:inline;background-image:linear-gradient(to top,#000 6%,transparent 6%)}.section-title{display:inline}.items-table{width:100%}.items-table th{text-align:left}.items-table tbody tr td:first{padding-left:0;margin-left:0}.underlined-header{padding-bottom:.25rem;background-image:linear-gradient(to top,#000 6%,transparent 6%)}.underlined-dashed{text-decoration:none;background-image:linear-gradient(to right,#000 40%,rgba(255,255,255,0) 0);background-size:18px 3px;background-position:bottom left;background-repeat:repeat-x;padding-bottom:.25rem}.very-compact{font-size:.9125rem}.very-compact p{margin:.1rem 0}.store-title h1{margin-bottom:.3rem;font-size:1.3rem}.title-center h1{font-size:1.5rem;margin:0;padding:0}.title-center{text-align:center; margin-bottom: 1rem}.memo-qr{position:relative;width:100%;height: 80vw;max-height: 330px;}.memo-qr.large{max-height: 400px}.memo-qr>div{position:absolute;text-align:center;top:0;bottom:0;left:0;right:0;padding:0 16px;align-items:center;justify-content:center;display:flex}.memo-qr img{margin:0 auto;max-width:100%;max-height:100%}</style>\n</head>\n\n<body>\n    <div class=\"container\">\n        <div class=\"upper-padding\"></div>\n        <header class=\"receipt-header\">\n            {{logo_placeholder}}\n            {{invoice_title_placeholder}}\n            <div class=\"{{title_class_placeholder}}\">\n                {{title_placeholder}}\n                {{address_placeholder}}\n                {{store_contact_placeholder}}\n                {{taxnumber_placeholder}}\n            </div>\n        </header>\n        <div class=\"dotted-divider\"></div>\n        {{receipt_section_placeholder}}\n        {{customer_details_placeholder}}\n        <div class=\"receipt-body compact-font mono\">\n            <div class=\"order-details\">\n                <table class=\"items-table mono\" style=\"width: 100%;\" cellspacing=\"0\" cellpadding=\"0\">\n                    {{items_section_placeholder}}\n                </table>\n                <div class=\"dotted-divider\"></div>\n                {{totals_section_placeholder}}\n                {{cash_section_placeholder}}\n            </div>\n            {{amount_saved_placeholder}}\n            <div class=\"payment-details\">\n                {{payment_details_placeholder}}\n            </div>\n        </div>\n        <div class=\"footer\" style=\"text-align: center;\">\n            <p> {{thankyou_note_placeholder}}</p>\n        </div>\n    </div>\n    {{qr_placeholder}}\n    <div class=\"dotted-divider\"></div>\n    {{powered_by}}\n    <div class=\"lower-padding\"></div>\n</body>\n</html>";
    /**
     * Two-cell row with the description on the left and the quantity on the right.
     * buildItemRowHtml fills it for the compact receipt. The field is not final, so reassigning it
     * changes every compact item row built afterwards.
     */
    public String itemRowTemplate = "<tr>\n                                 <td>{{item_description}}</td>\n                                 <td style=\"text-align: right;\">{{item_quantity}}</td>\n                             </tr>";
    /**
     * Carries its own copy of the CSS, with a larger lower padding (160px) and a larger h1. Its
     * slots are bill_number, table_number, cashier_name, sale_date, customer_details_placeholder
     * and items_list_placeholder, all filled by buildCompactReceiptHtml. The "By: " cashier label
     * is fixed text and does not come from localized resources.
     */
    public final String compactReceiptTemplate = "<html>\n<head>\n    <style>\n    @font-face{font-family:Iosevka;src:url(file:///android_asset/fonts/iosevka-term-medium.ttf)}\n    html{font-size:{{root_font_size}};font-family:Iosevka,Helvetica,'B612 Mono','Courier New',Courier,monospace;margin:0;padding:0}\n    .mono{font-family:Iosevka,monospace;font-size:1rem}\n    .container,table{line-height:{{root_line_height}}}\n    body{background:#fff;color:#000;margin:0;padding:0}p{margin:.5rem 0}.upper-padding{height:20px}.lower-padding{height:160px}.container{width:100%;margin:0 auto;max-width:576px}h1{font-size:1.375rem;font-weight:550}.store-logo{position:relative;width:100%;padding-bottom:33%}.store-logo>div{position:absolute;text-align:center;top:0;bottom:0;left:0;right:0;padding:0 16px;align-items:center;justify-content:center;display:flex}.store-logo img{margin:0 auto;max-width:100%;max-height:100%}.receipt-header{width:100%;padding:0;margin:0}.receipt-body{width:100%}.dotted-divider{background-image:linear-gradient(to right,#000 40%,rgba(255,255,255,0) 0);background-size:18px 3px;background-repeat:repeat-x;margin:16px 0;height:3px}.container{font-size:1.072rem}.eldevio-branding{margin-top:20px;text-align:center}.spacer-small{height:6px;padding:0;margin:0}.spacer-micro{height:3px}.spacer-medium{height:12px}.spacer-large{height:48px}.left-right{display:flex}.left-right .left,.left-right .right{border:1px solid #fff;flex-grow:1;text-overflow:ellipsis;overflow:hidden}.left-right .right{text-align:right;padding-left:.25rem}.truncate{overflow:hidden;text-overflow:ellipsis;white-space:nowrap}.mw50{min-width:50%}.compact-font{font-size:1rem}.underlined{padding-bottom:.25rem;display:inline;background-image:linear-gradient(to top,#000 6%,transparent 6%)}.section-title{display:inline}.items-table{width:100%}.items-table th{text-align:left}.items-table tbody tr td:first{padding-left:0;margin-left:0}.underlined-header{padding-bottom:.25rem;background-image:linear-gradient(to top,#000 6%,transparent 6%)}.underlined-dashed{text-decoration:none;background-image:linear-gradient(to right,#000 40%,rgba(255,255,255,0) 0);background-size:18px 2px;background-position:bottom left;background-repeat:repeat-x;padding-bottom:.25rem}.very-compact{font-size:.9125rem}.very-compact p{margin:.1rem 0}.store-title h1{margin-bottom:0rem}.title-big-center{text-align:center;font-size:1.75rem}</style>\n</head>\n\n<body>\n    <div class=\"container\">\n        <div class=\"upper-padding\"></div>\n        <header class=\"receipt-header\">\n            <div class=\"bill-number\">\n                <h1 class=\"title-text\">{{bill_number}}</h1>\n            </div>\n            {{table_number}}\n        </header>\n        <div class=\"dotted-divider\"></div>\n        <div class=\"receipt-details compact-font\">\n            <div class=\"cashier-name truncate\">\n                <span>By: </span><span class=\"cashier-name-value\">{{cashier_name}}</span>\n            </div>\n            <div class=\"spacer-small\"></div>\n            <div class=\"date truncate\">\n                <span class=\"date-value\">{{sale_date}}</span>\n            </div>\n        </div>\n        <div class=\"dotted-divider\"></div>\n        {{customer_details_placeholder}}\n        <div class=\"receipt-body compact-font mono\">\n            <div class=\"order-details\">\n                <table class=\"items-table mono\" style=\"width: 100%;\" cellspacing=\"0\" cellpadding=\"0\">\n                    {{items_list_placeholder}}\n                </table>\n                <div class=\"dotted-divider\"></div>\n            </div>\n        </div>\n    </div>\n    <div class=\"lower-padding\"></div>\n</body>\n</html>";

    /**
     * Creates a new ReceiptHtmlBuilder instance.
     *
     * @param context The Android context used for resources and assets
     * @param localeUtil Formatter for locale-aware pricing
     */
    public ReceiptHtmlBuilder(Context context, LocalizedMoneyFormatter localeUtil) {
        // Both checks throw before any field is assigned, so a constructed builder always holds a
        // non-null context and formatter.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeUtil, "localeUtil");
        this.context = context;
        this.localeUtil = localeUtil;
    }

    /**
     * Builds the full receipt HTML, renders it, and returns either an "<img>" element holding
     * PrinterImageEncoder's encoding of the bitmap, or the literal "<text>Error</text>" when
     * rendering does not succeed.
     */
    public final String buildPrinterImage(PrinterContext printer, ReceiptData saleReceipt) {
        Intrinsics.checkNotNullParameter(printer, "printer");
        Intrinsics.checkNotNullParameter(saleReceipt, "saleReceipt");
        // printer is passed where buildReceiptHtml expects a ReceiptLayout2, so the item-column
        // layout for this image follows the printer's width.
        String html = buildReceiptHtml(saleReceipt, printer);
        // 576 matches the max-width of .container in both templates, so the receipt fills the
        // rendered width.
        RenderResult<Bitmap> result = new HtmlBitmapRenderer().render(this.context, html, 576);
        // Any result that is not RenderResult.Success falls through to the error markup instead of
        // throwing.
        if (result instanceof RenderResult.Success) {
            Object value = ((RenderResult.Success) result).getValue();
            // Throws if a Success result carries a null bitmap, so the encoder never receives
            // null.
            Intrinsics.checkNotNull(value);
            // The trailing newline separates this element from any element the caller appends
            // after it.
            return "<img>" + PrinterImageEncoder.encode(printer, (Bitmap) value) + "</img>\n";
        }
        return "<text>Error</text>";
    }

    /**
     * Returns a base64 image of a QR code built from seller name, VAT number, sale time, total and
     * VAT total. Returns "" when Common.Companion.isEjmaly is false or when no bitmap could be
     * made, and buildMemoQrHtml then turns "" into no markup.
     */
    public final String buildQrCodeBase64(String sellerName, String vatNumber, Sale sale) {
        // Without this flag no QR work is done at all, and the qr_placeholder slot ends up empty.
        if (!Common.Companion.isEjmaly(this.context)) {
            return "";
        }
        // A blank VAT number becomes "N/A" before the label is stripped. A value such as "VAT:123"
        // becomes "123".
        String srcVatNumber = removeVatLabel(StringsKt.isBlank(vatNumber) ? "N/A" : vatNumber);
        // getCreatedClientTs is treated as epoch milliseconds, wrapped in a Date, and turned into
        // an ISO date string by Common.
        String isoDate = Common.Companion.isoDateFromDate(new Date(sale.getCreatedClientTs()));
        // Total and VAT total use the same compact FormatStyle as item amounts, so the QR payload
        // matches the printed figures.
        String total = this.localeUtil.formatMoneyCompact(sale.state.getTotalAmount(), new FormatStyle(false, false, 2, null));
        String vatTotal = this.localeUtil.formatMoneyCompact(sale.state.getTotalTaxAmount(), new FormatStyle(false, false, 2, null));
        QrPayloadBuilder payloadBuilder = new QrPayloadBuilder();
        // All five fields are set on the builder before build() is called below.
        payloadBuilder.withSellerName(sellerName).withVatNumber(srcVatNumber).withTimestamp(isoDate).withTotal(total).withVatTotal(vatTotal);
        // 512 is the requested QR bitmap size passed to Common.Companion.getQRBitmapFromString.
        Bitmap bmp = Common.Companion.getQRBitmapFromString(payloadBuilder.build(), 512);
        // A null bitmap falls back to "", which leaves the receipt without a QR block instead of
        // failing.
        if (bmp != null) {
            String base64 = BitmapUtil.convertToBase64(bmp);
            Intrinsics.checkNotNullExpressionValue(base64, "convertToBase64(bmp)");
            return base64;
        }
        return "";
    }

    /**
     * Wraps a base64 PNG in the memo-qr markup. A null or blank input gives "", so callers can
     * pass buildQrCodeBase64's result through without checking it.
     */
    public final String buildMemoQrHtml(String qrBase64, String sizeClass) {
        if (qrBase64 == null || StringsKt.isBlank(qrBase64)) {
            return "";
        }
        // sizeClass is appended to the memo-qr class. "large" selects the .memo-qr.large CSS rule
        // and its taller max-height; "normal" matches no extra rule, so the base height applies.
        return StringsKt.replace$default(StringUtilsKt.trimIndent("\n            <div class=\"memo-qr " + sizeClass + "\">\n                <div class=\"image-center\">\n                    <img src=\"data:image/png;base64,{{logo_png_in_base_64}}\" />\n                </div>\n            </div>\n        "), "{{logo_png_in_base_64}}", qrBase64, false, 4, (Object) null);
    }

    /**
     * Same pipeline as buildPrinterImage, but returns the bitmap resized by the layout's
     * fitBitmap, or null when rendering fails.
     */
    public final Bitmap renderReceiptBitmap(ReceiptLayout2 size, ReceiptData saleReceipt) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(saleReceipt, "saleReceipt");
        String html = buildReceiptHtml(saleReceipt, size);
        RenderResult<Bitmap> result = new HtmlBitmapRenderer().render(this.context, html, 576);
        if (!(result instanceof RenderResult.Success)) {
            return null;
        }
        Object value = ((RenderResult.Success) result).getValue();
        Intrinsics.checkNotNull(value);
        // fitBitmap adapts the fixed 576-wide render to the target layout.
        return size.fitBitmap((Bitmap) value);
    }

    /**
     * Assembles the full receipt by filling every slot of receiptTemplate. The order of the
     * replacements does not matter for correctness, because each placeholder name is unique and
     * the inserted fragments contain no {{...}} slot names of the template. The layout size only
     * affects the items section, through buildItemsSectionHtml.
     */
    public final String buildReceiptHtml(ReceiptData receipt, ReceiptLayout2 size) {
        LocalizedMoneyFormatter localizedMoneyFormatter = this.localeUtil;
        // The primary Resources follow the receipt's locale option. The following check throws if
        // localizedResources returns null, so every builder can call primaryRes.getString freely.
        Resources primaryRes = localizedMoneyFormatter.localizedResources(this.context, localizedMoneyFormatter.toLocale(receipt.getOptions().getLocale()));
        Intrinsics.checkNotNull(primaryRes);
        Resources secondaryRes = null;
        // secondaryRes stays null unless Common.Companion.isEjmaly is true. Passing null to the
        // section builders is how the second-language rows are switched off.
        if (Common.Companion.isEjmaly(this.context)) {
            LocalizedMoneyFormatter localizedMoneyFormatter2 = this.localeUtil;
            secondaryRes = localizedMoneyFormatter2.localizedResources(this.context, localizedMoneyFormatter2.toLocale(receipt.getOptions().getSecondaryLocale()));
        }
        String rootFontSize;
        // Narrow receipts (under 60 characters per line) get larger type. For example, 48
        // characters with fontSizeKey "medium" gives "33px", and 64 characters with a key other
        // than "small" or "medium" gives "32px".
        if (receipt.getOptions().getCharsPerLine() < 60) {
            rootFontSize = Intrinsics.areEqual(receipt.getOptions().getFontSizeKey(), "small") ? "31px" : Intrinsics.areEqual(receipt.getOptions().getFontSizeKey(), "medium") ? "33px" : "36px";
        } else {
            rootFontSize = Intrinsics.areEqual(receipt.getOptions().getFontSizeKey(), "small") ? "26px" : Intrinsics.areEqual(receipt.getOptions().getFontSizeKey(), "medium") ? "29px" : "32px";
        }
        // Each unit of lineSpacing adds 0.1 to the base line height of 1. For example, lineSpacing
        // 5 gives 1.5, written into the CSS as "1.5", and lineSpacing 0 gives "1.0".
        double lineHeight = 1 + (receipt.getOptions().getLineSpacing() * 0.1d);
        // Built unconditionally but inserted only when isShowPoweredBy is set (see the
        // {{powered_by}} replacement below).
        String poweredBy = "<div class=\"eldevio-branding\">" + this.context.getString(StringRes.poweredBy) + "</div>";
        // buildLogoHtml returns "" for blank input, so with "" passed here the logo slot is always
        // cleared.
        String html = StringsKt.replace$default(this.receiptTemplate, "{{logo_placeholder}}", buildLogoHtml(""), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{root_font_size}}", rootFontSize, false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{root_line_height}}", String.valueOf(lineHeight), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{title_class_placeholder}}", "title-center", false, 4, (Object) null);
        // The receipt title is placed above the store name. The boolean passed here is true when
        // getOptionalTitle is null.
        html = StringsKt.replace$default(html, "{{title_placeholder}}", buildStoreTitleHtml(receipt.getStoreName(), receipt.getStoreSubtitle(), receipt.getReceiptTitle(), receipt.getOptionalTitle() == null), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{address_placeholder}}", buildStoreAddressHtml(receipt.getOptions().isShowAddress(), receipt.getAddress()), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{store_contact_placeholder}}", buildStoreContactHtml(receipt.getOptions().isShowPhone(), receipt.getOptions().isShowWebsite(), receipt.getPhone(), receipt.getWebsite()), false, 4, (Object) null);
        // The VAT option is checked here. buildTaxNumberHtml also returns "" for a blank number,
        // so both conditions must hold for the tax line to appear.
        html = StringsKt.replace$default(html, "{{taxnumber_placeholder}}", receipt.getOptions().isShowVatNumber() ? buildTaxNumberHtml(receipt.getVatNumber()) : "", false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{receipt_section_placeholder}}", buildReceiptDetailsHtml(receipt, primaryRes, secondaryRes), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{customer_details_placeholder}}", buildCustomerDetailsHtml(receipt, primaryRes, secondaryRes), false, 4, (Object) null);
        // The layout size reaches only this section, where it decides between a one-line table and
        // stacked item blocks.
        html = StringsKt.replace$default(html, "{{items_section_placeholder}}", buildItemsSectionHtml(receipt, size, primaryRes, secondaryRes), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{totals_section_placeholder}}", buildTotalsSectionHtml(receipt, primaryRes, secondaryRes), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{cash_section_placeholder}}", buildCashSectionHtml(receipt, primaryRes, secondaryRes), false, 4, (Object) null);
        // A null thank-you note falls back to a fixed English text. An empty string is not
        // replaced and leaves an empty footer paragraph.
        String thankYouNote = receipt.getOptions().getThankYouNote();
        if (thankYouNote == null) {
            thankYouNote = "Thank you! Visit Again";
        }
        html = StringsKt.replace$default(html, "{{thankyou_note_placeholder}}", thankYouNote, false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{payment_details_placeholder}}", buildPaymentsHtml(receipt, primaryRes, secondaryRes), false, 4, (Object) null);
        html = StringsKt.replace$default(html, "{{amount_saved_placeholder}}", buildAmountSavedHtml(receipt), false, 4, (Object) null);
        // When isShowPoweredBy is off, the slot becomes "" and only the dotted divider above it
        // remains.
        html = StringsKt.replace$default(html, "{{powered_by}}", receipt.getOptions().isShowPoweredBy() ? poweredBy : "", false, 4, (Object) null);
        // The QR chain yields "" unless Common.Companion.isEjmaly is true and a bitmap was
        // produced. Narrow receipts (under 60 characters per line) ask for the "large" QR box.
        html = StringsKt.replace$default(html, "{{qr_placeholder}}", buildMemoQrHtml(buildQrCodeBase64(receipt.getStoreName(), receipt.getVatNumber(), receipt.getSale()), receipt.getOptions().getCharsPerLine() < 60 ? "large" : "normal"), false, 4, (Object) null);
        // The invoice heading is the last slot filled, and its result is returned directly as the
        // finished document.
        return StringsKt.replace$default(html, "{{invoice_title_placeholder}}", buildInvoiceTitleHtml(), false, 4, (Object) null);
    }

    /**
     * Builds the block with bill number and date, then optional table and cashier lines, each
     * followed by a second-language label when secondaryRes is set. The returned fragment ends
     * with its own dotted divider.
     */
    public final String buildReceiptDetailsHtml(ReceiptData receipt, Resources primaryRes, Resources secondaryRes) {
        long timestamp = receipt.getSale().state.getCreatedClientTs();
        // Locale.US keeps month abbreviations in English whatever the receipt locale is. The time
        // zone is the device default. The Long is read as epoch milliseconds, so 0 prints as "01
        // Jan 70 00:00" in UTC.
        String dateFormat = new SimpleDateFormat("dd MMM yy HH:mm", Locale.US).format(Long.valueOf(timestamp));
        String cashierSection = "";
        // The cashier line needs both the option and a non-blank name. The name is HTML-escaped
        // before it is inserted into the cashier_name slot.
        if (receipt.getOptions().isShowCashier() && !StringsKt.isBlank(receipt.getSale().state.getCashierName())) {
            cashierSection = StringsKt.replace$default("\n            <div class=\"cashier-name truncate\">\n                        <span>" + primaryRes.getString(StringRes.cashier) + ": </span><span class=\"cashier-name-value\">{{cashier_name}}</span>\n                    </div>\n                    " + (secondaryRes != null ? "<div class=\"cashier-name second-lang\"><span>" + secondaryRes.getString(StringRes.cashier) + " </span></div>" : "") + "\n                    ", "{{cashier_name}}", escapeHtml(receipt.getSale().state.getCashierName()), false, 4, (Object) null);
        }
        String tableNameString = "";
        String tableName = receipt.getSale().state.getTableName();
        // A null or blank table name leaves tableNameString empty, and its slot then vanishes.
        if (!(tableName == null || StringsKt.isBlank(tableName))) {
            String tableTemplate = "\n            <div class=\"cashier-name truncate\">\n                        <span>" + primaryRes.getString(StringRes.table) + ": </span><b>{{table_name}}</b></span>\n                    </div>\n                    " + (secondaryRes != null ? "<div class=\"cashier-name second-lang\"><span>" + secondaryRes.getString(StringRes.table) + " </span></div>" : "") + "\n                    ";
            String currentTableName = receipt.getSale().state.getTableName();
            Intrinsics.checkNotNull(currentTableName);
            tableNameString = StringsKt.replace$default(tableTemplate, "{{table_name}}", escapeHtml(currentTableName), false, 4, (Object) null);
        }
        // trimIndent removes the common leading indentation, so the fragment starts without the
        // blank first line.
        String template = StringUtilsKt.trimIndent("\n            <div class=\"receipt-details compact-font\">\n                    <div class=\"left-right\">\n                        <div class=\"left\">\n                            <div class=\"bill-number\">\n                                <span>" + primaryRes.getString(StringRes.billNumber) + " </span><span class=\"bill-number-value\"><b>{{bill_number}}</b></span>\n                            </div>\n                            " + (secondaryRes != null ? "<div class=\"bill-number second-lang\"><span>" + secondaryRes.getString(StringRes.billNumber) + " </span></div>" : "") + "\n                        </div>\n                        <div class=\"right mw60\">\n                            <div class=\"receipt-date\">\n                                <span></span><span class=\"date-value\">{{date_and_time}}</span>\n                            </div>\n                        </div>\n                    </div>\n                    <div class=\"spacer-small\"></div>\n                    {{table_name_placeholder}}\n                    {{cashier_section_placeholder}}\n                    <div class=\"dotted-divider\"></div>\n                </div>\n        ");
        // Locale.ROOT makes upper-casing independent of the device language. For example, "ab-12"
        // becomes "AB-12" and is then HTML-escaped.
        String billNumber = escapeHtml(receipt.getSale().state.getBill().toUpperCase(Locale.ROOT));
        String strReplace$default = StringsKt.replace$default(template, "{{bill_number}}", billNumber, false, 4, (Object) null);
        Intrinsics.checkNotNullExpressionValue(dateFormat, "currentDateAndTime");
        // The date, cashier and table fragments are inserted into their own slots. The bill number
        // was inserted just above.
        return StringsKt.replace$default(StringsKt.replace$default(StringsKt.replace$default(strReplace$default, "{{date_and_time}}", dateFormat, false, 4, (Object) null), "{{cashier_section_placeholder}}", cashierSection, false, 4, (Object) null), "{{table_name_placeholder}}", tableNameString, false, 4, (Object) null);
    }

    /**
     * Null or blank input gives "UNSET". Otherwise every "VAT:" occurrence is removed and nothing
     * else changes, for example "VAT:123" becomes "123".
     */
    public final String removeVatLabel(String vatNumber) {
        return (vatNumber == null || StringsKt.isBlank(vatNumber)) ? "UNSET" : StringsKt.replace$default(vatNumber, "VAT:", "", false, 4, (Object) null);
    }

    /**
     * Builds a table with one row per item: title, optional list price, optional rate, quantity
     * and amount. Each width is a percentage taken from widths. A primary header row and an
     * optional second-language header come first, then a divider row spanning the header's column
     * count. Each item row is followed by its modifier row, its discount rows and a spacer.
     */
    public final String buildItemsTableOneLine(ReceiptData receipt, SaleItemsPrintWidths widths, Resources primaryRes, Resources secondaryRes) {
        EstimateOptions options = receipt.getOptions();
        List<ColumnText> arrayList = new ArrayList<>();
        arrayList.add(new ColumnText(widths.getTitleWidth(), primaryRes.getString(StringRes.receiptItem)));
        // Column presence is driven by the same two options in the header, the secondary header
        // and every item row, so all rows have the same number of cells.
        if (options.isShowListPrice()) {
            arrayList.add(new ColumnText(widths.getListPriceWidth(), options.getListPriceLabel()));
        }
        if (options.isShowRate()) {
            arrayList.add(new ColumnText(widths.getRateWidth(), primaryRes.getString(StringRes.itemRate)));
        }
        arrayList.add(new ColumnText(widths.getQtyWidth(), primaryRes.getString(StringRes.receiptQty)));
        arrayList.add(new ColumnText(widths.getAmountWidth(), primaryRes.getString(StringRes.amountShort)));
        // The initial capacity equals the column count. The list only gathers the rendered cell
        // strings.
        Collection<String> headerCells = new ArrayList<>(IterableUtils.collectionSizeOrDefault(arrayList, 10));
        int index = 0;
        for (ColumnText column : arrayList) {
            int nextIndex = index + 1;
            // The check trips only if the counter wraps past Integer.MAX_VALUE, which cannot
            // happen with at most five columns.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
            }
            // Only the first column, the item title, is left-aligned. All numeric columns are
            // right-aligned and get a leading &nbsp; from buildHeaderCellHtml.
            headerCells.add(buildHeaderCellHtml(column, index == 0 ? "left" : "right"));
            index = nextIndex;
        }
        // Cells are joined with newlines and wrapped in a single <tr>...</tr>.
        String headerRowOneLine = CollectionUtils.joinToString$default(headerCells, "\n", "<tr>", "</tr>", 0, null, null, 56, null);
        String secondaryHeaderRowOneLine = "";
        // The second-language header repeats the same widths. The list-price label comes from
        // options and is not translated, so it appears the same in both header rows.
        if (secondaryRes != null) {
            List<ColumnText> arrayList2 = new ArrayList<>();
            arrayList2.add(new ColumnText(widths.getTitleWidth(), secondaryRes.getString(StringRes.receiptItem)));
            if (options.isShowListPrice()) {
                arrayList2.add(new ColumnText(widths.getListPriceWidth(), options.getListPriceLabel()));
            }
            if (options.isShowRate()) {
                arrayList2.add(new ColumnText(widths.getRateWidth(), secondaryRes.getString(StringRes.itemRate)));
            }
            arrayList2.add(new ColumnText(widths.getQtyWidth(), secondaryRes.getString(StringRes.receiptQty)));
            arrayList2.add(new ColumnText(widths.getAmountWidth(), secondaryRes.getString(StringRes.amountShort)));
            Collection<String> secondaryHeaderCells = new ArrayList<>(IterableUtils.collectionSizeOrDefault(arrayList2, 10));
            int secondaryIndex = 0;
            for (ColumnText column : arrayList2) {
                int nextIndex = secondaryIndex + 1;
                if (secondaryIndex < 0) {
                    ListUtils.throwIndexOverflow();
                }
                secondaryHeaderCells.add(buildHeaderCellHtml(column, secondaryIndex == 0 ? "left" : "right"));
                secondaryIndex = nextIndex;
            }
            secondaryHeaderRowOneLine = CollectionUtils.joinToString$default(secondaryHeaderCells, "\n", "<tr>", "</tr>", 0, null, null, 56, null);
        }
        // colspan uses the header column count, so the divider spans the whole table. For example,
        // with rate shown and list price hidden there are four columns, so colspan="4".
        String dividerRowOneLine = StringUtilsKt.trimIndent("\n            <tr><td colspan=\"" + arrayList.size() + "\"><div class=\"dotted-divider\"></div></td></tr>\n            <tr><td colspan=\"0\"><div class=\"spacer-micro\"></div></td><tr>");
        String rowsOneLine = "";
        // Rows are appended by string concatenation in sale item order.
        for (SaleItem item : receipt.getSale().state.getItems()) {
            // A list price of zero or less prints as "-" instead of an amount.
            String listPrice = item.getListPrice() > 0.0d ? this.localeUtil.formatMoneyCompact(item.getListPrice(), new FormatStyle(false, false, 2, null)) : "-";
            String sellingPrice = this.localeUtil.formatMoneyCompact(item.getBaseSellingPrice(), new FormatStyle(false, false, 2, null));
            String amount = this.localeUtil.formatMoneyCompact(item.getBaseAmount(), new FormatStyle(false, false, 2, null));
            // Quantity uses the formatter's default quantity style, not the money style.
            String qty = LocalizedMoneyFormatter.formatQuantity$default(this.localeUtil, item.getQuantity(), null, 2, null);
            List<ColumnText> arrayList3 = new ArrayList<>();
            // Only the title is escaped here, because the numeric cells come from the formatter.
            arrayList3.add(new ColumnText(widths.getTitleWidth(), escapeHtml(item.getTitle())));
            if (options.isShowListPrice()) {
                arrayList3.add(new ColumnText(widths.getListPriceWidth(), listPrice));
            }
            if (options.isShowRate()) {
                arrayList3.add(new ColumnText(widths.getRateWidth(), sellingPrice));
            }
            arrayList3.add(new ColumnText(widths.getQtyWidth(), qty));
            arrayList3.add(new ColumnText(widths.getAmountWidth(), amount));
            Collection<String> rowCells = new ArrayList<>(IterableUtils.collectionSizeOrDefault(arrayList3, 10));
            int cellIndex = 0;
            for (ColumnText column : arrayList3) {
                int nextIndex = cellIndex + 1;
                if (cellIndex < 0) {
                    ListUtils.throwIndexOverflow();
                }
                rowCells.add(buildCellHtml(column, cellIndex == 0 ? "left" : "right"));
                cellIndex = nextIndex;
            }
            String rowHtml = CollectionUtils.joinToString$default(rowCells, "\n", "<tr>", "</tr>", 0, null, null, 56, null);
            String modifierBlock = "";
            // A modifier row is added only when the item has modifiers. It spans every column and
            // indents wrapped lines with a hanging indent.
            if (!item.getModifiers().isEmpty()) {
                // Formats a modifier as "name(+price)" or "name(-price)".
                final class ModifierLabel extends Lambda<CharSequence> implements Function1<SaleItemModifier, CharSequence> {
                    public ModifierLabel() {
                        super(1);
                    }

                    @Override
                    public final CharSequence invoke(SaleItemModifier it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Only a positive price gets an explicit "+". A zero or negative price is
                        // appended exactly as formatMoney returns it. For example, a price of 1.5
                        // reads "name(+" followed by the formatted 1.5 and ")".
                        return new StringBuilder().append(escapeHtml(it.getName())).append('(').append(it.getPrice() > 0.0d ? "+" : "").append(LocalizedMoneyFormatter.formatMoney$default(ReceiptHtmlBuilder.this.getLocaleUtil(), it.getPrice(), null, 2, null)).append(')').toString();
                    }
                }
                // The labels are joined with ", " inside one cell, after a leading "+ ".
                modifierBlock = "<tr>\n                    <td colspan=\"" + arrayList3.size() + "\" style=\"text-align:left;\"><div style=\"margin-left:2em;text-indent:-2em\">+ " + CollectionUtils.joinToString$default(item.getModifiers(), ", ", null, null, 0, null, new ModifierLabel(), 30, null) + "</div></td>\n                </tr>";
            }
            // Produces one discount row per item discount. The current column count is captured so
            // that each discount row spans the same width as the item row.
            final class DiscountRow extends Lambda<CharSequence> implements Function1<SaleItemDiscount, CharSequence> {
                public DiscountRow() {
                    super(1);
                }

                @Override
                public final CharSequence invoke(SaleItemDiscount it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return ReceiptHtmlBuilder.buildItemDiscountRow(ReceiptHtmlBuilder.this, arrayList3.size(), it);
                }
            }
            // Rows are separated by newlines. No discounts gives "".
            String itemDiscountsHtml = CollectionUtils.joinToString$default(item.getDiscounts(), "\n", null, null, 0, null, new DiscountRow(), 30, null);
            // Each item block is trimmed of indentation and appended. The spacer row separates
            // consecutive items.
            rowsOneLine = rowsOneLine + StringUtilsKt.trimIndent("\n                    " + rowHtml + "\n                    " + modifierBlock + "\n                    " + itemDiscountsHtml + "\n                    <tr><td colspan=\"0\"><div class=\"spacer-micro\"></div></td><tr>\n                ");
        }
        // Header rows go in <thead>. The divider and item rows follow outside the head.
        return StringUtilsKt.trimIndent("\n            <thead>\n            " + headerRowOneLine + "\n            " + secondaryHeaderRowOneLine + "\n            </thead>\n            \n            " + dividerRowOneLine + "\n            " + rowsOneLine + "\n        ");
    }

    /**
     * Returns "" unless at least one of phone or website is both enabled and non-blank. Each
     * enabled, non-blank value then gets its own paragraph, so a shown website with a hidden phone
     * yields only the website line.
     */
    public final String buildStoreContactHtml(boolean showPhone, boolean showWebsite, String phone, String website) {
        return ((showPhone && !(phone == null || StringsKt.isBlank(phone))) || (showWebsite && !(website == null || StringsKt.isBlank(website)))) ? StringUtilsKt.trimIndent("\n            <div class=\"store-address very-compact\">\n            " + ((showPhone && !(phone == null || StringsKt.isBlank(phone))) ? "<p class=\"phone-number\">" + phone + "</p>" : "") + "\n            " + ((showWebsite && !(website == null || StringsKt.isBlank(website))) ? "<p class=\"website\">" + website + "</p>" : "") + "\n            </div>\n        ") : "";
    }

    /**
     * Maps the fixed payment mode ids to string resources. Any other id gives null, and
     * buildPaymentsHtml then prints the raw mode id.
     */
    public final Integer getPaymentModeResId(String modeId) {
        // A switch on a null String throws NullPointerException, so modeId must not be null.
        switch (modeId) {
            case "Debit Card":
                return StringRes.debitCard;
            case "Store Credit":
                return StringRes.storeCredit;
            case "Cash":
                return StringRes.cash;
            case "Credit Card":
                return StringRes.creditCard;
            case "Credit":
                return StringRes.credit;
            default:
                break;
        }
        return null;
    }

    /**
     * Maps the tax types "gst", "tax" and "vat" to resources, and anything else to null. The match
     * is case-sensitive, so "VAT" gives null.
     */
    public final Integer getTaxTypeResId(String taxType) {
        // The hash comparison only picks a branch. The equals call inside each branch makes the
        // final decision, so a different string with the same hash still returns null. A null
        // taxType throws here.
        int iHashCode = taxType.hashCode();
        if (iHashCode == 102664) {
            if (taxType.equals("gst")) {
                return Integer.valueOf(StringRes.gst);
            }
            return null;
        }
        if (iHashCode == 114603) {
            if (taxType.equals("tax")) {
                return Integer.valueOf(StringRes.tax);
            }
            return null;
        }
        if (iHashCode == 116521 && taxType.equals("vat")) {
            return Integer.valueOf(StringRes.vat);
        }
        return null;
    }

    /**
     * Renders one sale-level tax as a three-cell total row. A non-blank tax name is used as is. A
     * blank name falls back to the localized tax type, and then to the raw tax type. A
     * second-language label is produced only when the resource lookup succeeded and secondaryRes
     * is set.
     */
    public final String buildTaxRowHtml(SaleTax tax, Resources primaryRes, Resources secondaryRes) {
        String typeLabel = tax.getName();
        String secondarylabel = null;
        // When a name is present, no second-language label is made even if secondaryRes exists.
        if (StringsKt.isBlank(typeLabel)) {
            Integer stringResource = getTaxTypeResId(tax.getTaxType());
            if (stringResource != null) {
                typeLabel = primaryRes.getString(stringResource.intValue());
                Intrinsics.checkNotNullExpressionValue(typeLabel, "primaryRes.getString(stringResource)");
            } else {
                typeLabel = tax.getTaxType();
            }
            if (stringResource != null && secondaryRes != null) {
                secondarylabel = secondaryRes.getString(stringResource.intValue());
            }
        }
        // The label joins the type, "@ " and the value with "%". For example, type "VAT" with
        // value 15 reads "VAT@ 15%".
        String label = typeLabel + "@ " + tax.getValue() + "%";
        // The middle cell stays empty so the amount aligns with the other rows in the totals
        // table.
        return "\n            <tr>\n                <td style=\"min-width: 30%;\">" + label + "</td>\n                <td style=\"text-align: right;min-width: 30%;\"></td>\n                <td style=\"max-width: 40%;text-align: right;\">" + this.localeUtil.formatMoneyCompact(tax.getAmount(), new FormatStyle(false, false, 2, null)) + "</td>\n            </tr>\n            " + (secondarylabel != null ? "<td style=\"min-width: 30%;\">" + secondarylabel + "</td>" : "");
    }

    /**
     * Returns "" for a null or blank number. Otherwise the number is inserted as given, without
     * stripping any "VAT:" label.
     */
    public final String buildTaxNumberHtml(String vatNumber) {
        return (vatNumber == null || StringsKt.isBlank(vatNumber)) ? "" : StringsKt.replace$default("<div class=\"spacer-micro\"></div>\n<div class=\"tax-details compact-font\">\n    <div class=\"tax-number\">{{tax_number}}</div>\n</div>", "{{tax_number}}", vatNumber, false, 4, (Object) null);
    }

    /**
     * The receipt title and the store title are both h1 headings, with the receipt title first. A
     * null subtitle becomes an empty div. The optedTitle flag does not affect the output.
     */
    public final String buildStoreTitleHtml(String storeTitle, String storeSubtitle, String receiptTitle, boolean optedTitle) {
        return StringsKt.replace$default(StringsKt.replace$default(StringsKt.replace$default("<div class=\"store-title\">\n    <h1 class=\"title-text\">{{receipt_title}}</h1>\n    <h1 class=\"title-text\">{{store_title}}</h1>\n</div>\n<div class=\"store-subtitle\">{{store_subtitle}}</div>", "{{store_title}}", storeTitle, false, 4, (Object) null), "{{store_subtitle}}", storeSubtitle != null ? storeSubtitle : "", false, 4, (Object) null), "{{receipt_title}}", receiptTitle, false, 4, (Object) null);
    }

    /**
     * Shared three-cell total row with an empty middle cell and a right-aligned compact amount.
     * When secondaryLabel is non-null, a row holding only that label follows. A spacer row
     * spanning 3 cells is always appended.
     */
    public final String buildTotalRowHtml(String label, String secondaryLabel, double amount) {
        // The label is inserted first, then the formatted amount, each into its own slot.
        return StringsKt.replace$default(StringsKt.replace$default((secondaryLabel != null ? "\n            <tr>\n                                    <td style=\"min-width: 30%;\">{{total_type}}</td>\n                                    <td style=\"text-align: right;min-width: 30%;\"></td>\n                                    <td style=\"max-width: 40%;text-align: right;\">{{total_amount}}</td>\n                                </tr>\n            \n                        <tr><td style=\"min-width: 30%;\">" + secondaryLabel + "</td></tr>" : "\n            <tr>\n                                    <td style=\"min-width: 30%;\">{{total_type}}</td>\n                                    <td style=\"text-align: right;min-width: 30%;\"></td>\n                                    <td style=\"max-width: 40%;text-align: right;\">{{total_amount}}</td>\n                                </tr>\n            ") + "<tr>\n    <td colspan=\"3\" class=\"spacer-small\"></td>\n</tr>", "{{total_type}}", label, false, 4, (Object) null), "{{total_amount}}", this.localeUtil.formatMoneyCompact(amount, new FormatStyle(false, false, 2, null)), false, 4, (Object) null);
    }

    /**
     * Builds the totals table in a fixed order: optional items count, subtotal, sale discounts,
     * every item's taxes, sale taxes, charges, a divider, an optional rounding row, then the bold
     * total. The table closes with its own dotted divider.
     */
    public final String buildTotalsSectionHtml(ReceiptData receipt, Resources primaryRes, Resources secondaryRes) {
        String strBuildTotalRowHtml = "";
        Sale sale = receipt.getSale();
        String quantity = "";
        // The count row needs the isShowItemsCount option. Its value is getItemsCount as a plain
        // integer string.
        if (receipt.getOptions().isShowItemsCount()) {
            quantity = StringsKt.replace$default(StringUtilsKt.trimIndent("\n            <tr>\n                <td colspan=\"1\" style=\"min-width: 30%;\">" + primaryRes.getString(StringRes.totalItems) + "</td>\n                <td style=\"text-align: right;min-width: 30%;\">{{total_items}}</td>\n                <td style=\"width: 40%;\"></td>\n            </tr>\n            " + (secondaryRes != null ? "<tr>\n                        <td colspan=\"1\" style=\"min-width: 30%;\">" + secondaryRes.getString(StringRes.totalItems) + "</td>\n                    </tr>" : "") + "\n            <tr>\n                <td colspan=\"3\" class=\"spacer-micro\"></td>\n            </tr>\n        "), "{{total_items}}", String.valueOf(sale.state.getItemsCount()), false, 4, (Object) null);
        }
        String string = primaryRes.getString(StringRes.receiptSubtotal);
        Intrinsics.checkNotNullExpressionValue(string, "primaryRes.getString(R.string.receipt_subtotal)");
        // The subtotal row always comes first in the body. Each later row is appended after it in
        // the order of the loops below.
        String montageHtml = "" + buildTotalRowHtml(string, secondaryRes != null ? secondaryRes.getString(StringRes.receiptSubtotal) : null, sale.state.getSubtotal());
        // Discount rows show negated amounts (see buildDiscountRowHtml).
        Iterator it = sale.state.getDiscounts().iterator();
        while (it.hasNext()) {
            montageHtml = montageHtml + buildDiscountRowHtml((SaleDiscount) it.next(), primaryRes, secondaryRes);
        }
        // Item taxes are listed per item, in item order. Two items carrying the same tax give two
        // separate rows.
        for (SaleItem item : sale.state.getItems()) {
            Iterator it3 = item.getTaxes().iterator();
            while (it3.hasNext()) {
                montageHtml = montageHtml + buildItemTaxRowHtml(item, (SaleItemTax) it3.next(), primaryRes, secondaryRes);
            }
        }
        // Sale-level taxes come after all item taxes, then charges.
        Iterator it4 = sale.state.getTaxes().iterator();
        while (it4.hasNext()) {
            montageHtml = montageHtml + buildTaxRowHtml((SaleTax) it4.next(), primaryRes, secondaryRes);
        }
        // Each charge shows its name with its value, and a "%" is added only for percentage
        // charges.
        Iterator it5 = sale.state.getCharges().iterator();
        while (it5.hasNext()) {
            montageHtml = montageHtml + buildChargeRowHtml((SaleCharge) it5.next(), primaryRes, secondaryRes);
        }
        // Only a non-zero rounding difference gets a row. Negative differences are shown as the
        // formatter prints them.
        if (sale.state.getRoundingDifference() != 0.0d) {
            strBuildTotalRowHtml = StringUtilsKt.trimIndent("\n                <tr>\n                    <td colspan=\"1\" style=\"min-width: 30%;\">" + primaryRes.getString(StringRes.rounding) + "</td>\n                    <td></td>\n                    <td style=\"text-align: right;min-width: 30%;\">" + this.localeUtil.formatMoneyCompact(sale.state.getRoundingDifference(), new FormatStyle(false, false, 2, null)) + "</td>\n                </tr>\n            ");
            if (secondaryRes != null) {
                strBuildTotalRowHtml = strBuildTotalRowHtml + "<tr><td style=\"min-width: 30%;\">" + secondaryRes.getString(StringRes.rounding) + "</td></tr>";
            }
        }
        // The total row uses a larger, bolder font. Its amount slot is filled at the very end,
        // using the default FormatStyle rather than the compact style of the other rows.
        String itemsTotalTable = "<table class=\"items-table mono\" style=\"width: 100%;\" cellspacing=\"0\" cellpadding=\"0\">\n                            <tbody>\n                                {{quantity_placeholder}}\n                                {{totals_placeholder}}\n                                <tr>\n                                    <td></td>\n                                    <td colspan=\"2\">\n                                        <div class=\"dotted-divider\"></div>\n                                    </td>\n                                </tr>\n                                {{round_off_placeholder}}\n                                <tr>\n                                    <td style=\"min-width: 30%;font-weight: bolder;\">" + primaryRes.getString(StringRes.total) + "</td>\n                                    <td style=\"text-align: right;min-width: 30%;\"></td>\n                                    <td style=\"max-width: 40%;text-align: right;font-weight: bolder; font-size: 2rem;\">{{total_amount_placeholder}}</td>\n                                </tr>\n                                ";
        // The second-language total label is appended after the total row, before the table is
        // closed.
        if (secondaryRes != null) {
            itemsTotalTable = itemsTotalTable + "<tr><td style=\"min-width: 30%;font-weight: bolder;\">" + secondaryRes.getString(StringRes.total) + "</td></tr>";
        }
        // The four slots are filled in sequence. A disabled items count or a zero rounding leaves
        // its slot as "".
        return StringsKt.replace$default(StringsKt.replace$default(StringsKt.replace$default(StringsKt.replace$default(itemsTotalTable + "\n                            </tbody>\n                        </table>\n                        <div class=\"dotted-divider\"></div>\n                        ", "{{quantity_placeholder}}", quantity, false, 4, (Object) null), "{{totals_placeholder}}", montageHtml, false, 4, (Object) null), "{{round_off_placeholder}}", strBuildTotalRowHtml, false, 4, (Object) null), "{{total_amount_placeholder}}", this.localeUtil.formatMoney(sale.state.getTotalAmount(), FormatStyle.Companion.getDefault()), false, 4, (Object) null);
    }

    /**
     * Parses the HTML and keeps only its text, so tags in customer data are dropped before the
     * text is escaped again. API 24 and later use the flags overload with 0; older releases use
     * the one-argument form.
     */
    public final String htmlToPlainText(String html) {
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0).toString() : Html.fromHtml(html).toString();
    }

    /**
     * Returns null for null input. Otherwise TextUtils.htmlEncode replaces <, >, &, " and ' with
     * entities.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Converts character widths into integer percentages of lines. For example, a title width of
     * 20 with 48 lines gives 2000/48 = 41, and the fraction is dropped.
     */
    public final SaleItemsPrintWidths scaleWidths(SaleItemsPrintWidths widths, int lines) {
        // A fresh object is returned, so the caller's widths are not changed. Only the five column
        // widths are copied; any other field keeps the SaleItemsPrintWidths default.
        SaleItemsPrintWidths widthsCopy = new SaleItemsPrintWidths();
        widthsCopy.setTitleWidth(computeWidthPercent(widths.getTitleWidth(), lines));
        widthsCopy.setListPriceWidth(computeWidthPercent(widths.getListPriceWidth(), lines));
        widthsCopy.setRateWidth(computeWidthPercent(widths.getRateWidth(), lines));
        widthsCopy.setQtyWidth(computeWidthPercent(widths.getQtyWidth(), lines));
        widthsCopy.setAmountWidth(computeWidthPercent(widths.getAmountWidth(), lines));
        return widthsCopy;
    }

    /**
     * Returns "" when the address is hidden, null or blank. Otherwise each "\n"-separated line
     * becomes its own paragraph, so "line one\nline two" yields two <p> elements.
     */
    public final String buildStoreAddressHtml(boolean showAddress, String address) {
        if (!showAddress || address == null || StringsKt.isBlank(address)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // The split keeps empty pieces, so a blank line in the address gives an empty paragraph.
        Iterator it = StringsSplitKt.split$default((CharSequence) address, new String[]{"\n"}, false, 0, 6, (Object) null).iterator();
        while (it.hasNext()) {
            result.append("<p class=\"address-multiline\">" + ((String) it.next()) + "</p>");
        }
        // The joined paragraphs go into the template's store_address slot.
        return StringsKt.replace$default("<div class=\"store-address very-compact\">\n    <p class=\"address-multiline\">{{store_address}}</p>\n</div>", "{{store_address}}", result.toString(), false, 4, (Object) null);
    }

    /**
     * Shows an amount-saved line only when the option is on, the template is non-blank and the
     * saved amount is positive. The "#total" marker in the template is replaced with the formatted
     * amount.
     */
    public final String buildAmountSavedHtml(ReceiptData receipt) {
        // A blank template returns "" even when the option is on.
        if (!receipt.getOptions().isShowAmountSaved() || StringsKt.isBlank(receipt.getOptions().getAmountSavedTemplate())) {
            return "";
        }
        double amount = receipt.getSale().state.getAmountSaved();
        // Written as a negated comparison, so NaN, zero and negative amounts all return "".
        if (!(amount > 0.0d)) {
            return "";
        }
        // Every "#total" in the template is replaced. For example, "You saved #total" with 25 puts
        // the full-style formatted 25 in place of the marker.
        return StringUtilsKt.trimIndent("\n                    <div class=\"amount-saved\">\n                      " + StringsKt.replace$default(receipt.getOptions().getAmountSavedTemplate(), "#total", this.localeUtil.formatMoneyCompact(amount, new FormatStyle(true, true)), false, 4, (Object) null) + "\n                    </div>\n                    <div class=\"dotted-divider\"></div>\n                ");
    }

    /**
     * Prints cash received and, when large enough, the change. Returns "" when the option is off
     * or no cash was received.
     */
    public final String buildCashSectionHtml(ReceiptData receipt, Resources primaryRes, Resources secondaryRes) {
        // Zero or negative cash received skips the whole section.
        if (!receipt.getOptions().isShowCashSection() || receipt.getSale().state.getCashReceivedAmount() <= 0.0d) {
            return "";
        }
        String cashSectionRows = "\n                <table class=\"items-table mono\" style=\"width: 100%;\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tbody>\n                    <tr>\n                        <td style=\"text-align: left;min-width: 60%;\">" + primaryRes.getString(StringRes.cashReceived) + "</td>\n                        <td style=\"width: 40%;text-align: right\">" + this.localeUtil.formatMoney(receipt.getSale().state.getCashReceivedAmount(), new FormatStyle(true, true)) + "</td>\n                    </tr>";
        if (secondaryRes != null) {
            cashSectionRows = cashSectionRows + "<tr><td style=\"text-align: left;min-width: 60%;\">" + secondaryRes.getString(StringRes.cashReceived) + "</td></tr>";
        }
        // Change under 0.5 is not printed. For example, 0.4 shows only the cash row, while 12.5
        // adds a change row after it.
        if (receipt.getSale().state.getAmountReturned() >= 0.5d) {
            cashSectionRows = cashSectionRows + "\n                    <tr>\n                        <td style=\"text-align: left;min-width: 60%;\">" + primaryRes.getString(StringRes.change) + "</td>\n                        <td style=\"width: 40%;text-align: right\">" + this.localeUtil.formatMoney(receipt.getSale().state.getAmountReturned(), new FormatStyle(true, true)) + "</td>\n                    </tr>";
            if (secondaryRes != null) {
                cashSectionRows = cashSectionRows + "<tr><td style=\"text-align: left;min-width: 60%;\">" + secondaryRes.getString(StringRes.change) + "</td></tr>";
            }
        }
        return cashSectionRows + "\n                </tbody>\n            </table>\n            <div class=\"dotted-divider\"></div>";
    }

    /**
     * Renders one charge row. A blank name falls back to the charge-type resource from SaleHelper,
     * and then to the raw charge id. A second-language label is made only when that resource
     * exists and secondaryRes is set.
     */
    public final String buildChargeRowHtml(SaleCharge charge, Resources primaryRes, Resources secondaryRes) {
        String chargeName = charge.getName();
        String secondarylabel = null;
        // A charge with a name of its own never gets a second-language label.
        if (StringsKt.isBlank(chargeName)) {
            Integer stringResource = SaleHelper.Companion.getStringResourceFromChargeType(charge.getChargeId());
            if (stringResource != null) {
                chargeName = primaryRes.getString(stringResource.intValue());
                Intrinsics.checkNotNullExpressionValue(chargeName, "primaryRes.getString(stringResource)");
            } else {
                chargeName = charge.getChargeId();
            }
            if (stringResource != null && secondaryRes != null) {
                secondarylabel = secondaryRes.getString(stringResource.intValue());
            }
        }
        // Percentage charges read "name (value%)". Fixed charges read "name (value)", and the
        // charged amount goes in the right-hand cell.
        String label = charge.isPercentage() ? chargeName + " (" + charge.getValue() + "%)" : chargeName + " (" + charge.getValue() + ")";
        return "\n            <tr>\n                <td style=\"min-width: 30%;\">" + label + "</td>\n                <td style=\"text-align: right;min-width: 30%;\"></td>\n                <td style=\"max-width: 40%;text-align: right;\">" + this.localeUtil.formatMoneyCompact(charge.getAmount(), new FormatStyle(false, false, 2, null)) + "</td>\n            </tr>\n            " + (secondarylabel != null ? "<td style=\"min-width: 30%;\">" + secondarylabel + "</td>" : "");
    }

    /**
     * Builds the customer block: a name line, then address and phone lines when their options
     * allow. Names and values go through htmlToPlainText and then escapeHtml.
     */
    public final String buildCustomerDetailsHtml(ReceiptData receipt, Resources primaryRes, Resources secondaryRes) {
        CharSequence customerName = receipt.getSale().state.getCustomerName();
        // The block is skipped only when the name is empty and neither a shown phone nor a shown
        // address is present. A name alone is enough to render it.
        if (customerName == null || customerName.length() == 0) {
            boolean hasPhone = false;
            if (receipt.getOptions().isShowCustomerPhone()) {
                CharSequence customerPhone = receipt.getSale().state.getCustomerPhoneWithCode();
                hasPhone = customerPhone != null && customerPhone.length() != 0;
            }
            if (!hasPhone) {
                if (!receipt.getOptions().isShowCustomerAddress()) {
                    return "";
                }
                CharSequence customerAddress = receipt.getSale().state.getCustomerAddress();
                if (customerAddress == null || customerAddress.length() == 0) {
                    return "";
                }
            }
        }
        // The name line is always written, even when empty. In that case it shows as a pair of
        // empty quotes.
        String customerNameValue = receipt.getSale().state.getCustomerName();
        StringBuilder sb = new StringBuilder();
        sb.append("\n        <div class=\"customer-details compact-font\">\n        <div class=\"section-title underlined-dashed\">");
        sb.append(primaryRes.getString(StringRes.customer));
        sb.append(" : <span class=\"customer-name-value\">\"");
        // The inner call strips markup and the outer call escapes what is left, so a name like
        // "<b>Ann</b>" prints as "Ann".
        sb.append(escapeHtml(htmlToPlainText(customerNameValue == null ? "" : customerNameValue)));
        sb.append("\"</span></div>\n        ");
        sb.append(secondaryRes != null ? "<div class=\"second-lang\"><span>" + secondaryRes.getString(StringRes.customer) + " </span></div>" : "");
        sb.append("\n        ");
        String addressStr = "";
        CharSequence customerAddress2 = receipt.getSale().state.getCustomerAddress();
        // The address needs both a non-empty value and the option, which matches the gate at the
        // top of this method.
        if (customerAddress2 != null && customerAddress2.length() != 0 && receipt.getOptions().isShowCustomerAddress()) {
            String customerAddress3 = receipt.getSale().state.getCustomerAddress();
            Intrinsics.checkNotNull(customerAddress3);
            addressStr = "\n                    <div class=\"spacer-small\"></div>\n            <div class=\"customer-address\">\n                <span>" + primaryRes.getString(StringRes.address) + ": </span><span class=\"customer-address-value\">" + escapeHtml(htmlToPlainText(customerAddress3)) + "</span>\n            </div>\n            " + (secondaryRes != null ? "<div class=\"second-lang\"><span>" + secondaryRes.getString(StringRes.address) + " </span></div>" : "");
        }
        sb.append(addressStr);
        sb.append("\n        \n        ");
        String phoneStr = "";
        String customerPhone2 = receipt.getSale().state.getCustomerPhoneWithCode();
        // The phone check here uses isBlank, while the gate above only checks emptiness. A
        // whitespace-only phone can therefore open the block yet print no phone line.
        if (!(customerPhone2 == null || StringsKt.isBlank(customerPhone2)) && receipt.getOptions().isShowCustomerPhone()) {
            String customerPhone3 = receipt.getSale().state.getCustomerPhoneWithCode();
            Intrinsics.checkNotNull(customerPhone3);
            phoneStr = "\n                    <div class=\"spacer-small\"></div>\n                        <div class=\"customer-phone\">\n                            <span>" + primaryRes.getString(StringRes.phone) + ": </span><span class=\"customer-number-value\">" + escapeHtml(htmlToPlainText(customerPhone3)) + "</span>\n                        </div>\n                        " + (secondaryRes != null ? "<div class=\"second-lang\"><span>" + secondaryRes.getString(StringRes.phone) + " </span></div>" : "") + "\n                        ";
        }
        sb.append(phoneStr);
        sb.append("\n                    <div class=\"dotted-divider\"></div>\n                </div>\n        ");
        return StringUtilsKt.trimIndent(sb.toString());
    }

    /**
     * Turns a sale-level discount into a total row with a negated amount. A blank name becomes the
     * localized "discount" label, with a second-language copy when secondaryRes is set.
     */
    public final String buildDiscountRowHtml(SaleDiscount discount, Resources primaryRes, Resources secondaryRes) {
        String discountName = discount.getName();
        String secondarylabel = null;
        // A discount with a name of its own never gets a second-language label.
        if (StringsKt.isBlank(discountName)) {
            int stringResource = StringRes.discount;
            discountName = primaryRes.getString(stringResource);
            Intrinsics.checkNotNullExpressionValue(discountName, "primaryRes.getString(stringResource)");
            if (secondaryRes != null) {
                secondarylabel = secondaryRes.getString(stringResource);
            }
        }
        String displayName = discount.isPercentage() ? discountName + " (" + discount.getValue() + "%)" : discountName + " (" + discount.getValue() + ")";
        // The amount is multiplied by -1, so a discount of 5 shows as minus 5 in the totals.
        return buildTotalRowHtml(displayName, secondarylabel, (-1) * discount.getAmount());
    }

    /**
     * Renders one item discount as a row. The description spans all but the last column, and the
     * negated amount sits in the last one. For example, with 4 columns the description gets
     * colspan="3".
     */
    public final String buildItemDiscountLine(int columnCount, SaleItemDiscount discount) {
        String discountName = discount.getName();
        String discountDescription = discount.isPercentage() ? discountName + " (" + discount.getValue() + "%)" : discountName + " (" + discount.getValue() + ")";
        // Percentage discounts read "name (value%)", others "name (value)". The description is
        // inserted first, then the amount formatted in the compact style.
        return StringsKt.replace$default(StringsKt.replace$default(StringUtilsKt.trimIndent("\n            <tr>\n                <td colspan=\"" + (columnCount - 1) + "\" style=\"text-align:left;\"><div style=\"margin-left:2em;text-indent:-2em\">&nbsp; - {{description}}</div></td>\n                <td style=\"text-align: right;\">{{amount}}</td>\n            </tr>\n        "), "{{description}}", discountDescription, false, 4, (Object) null), "{{amount}}", this.localeUtil.formatMoneyCompact((-1) * discount.getAmount(), new FormatStyle(false, false, 2, null)), false, 4, (Object) null);
    }

    /**
     * Multi-line layout for one item. A title row spans every column, then modifiers, then a row
     * of numeric cells, then discounts and a spacer. Widths are fixed percentages chosen by which
     * optional columns are shown.
     */
    public final String buildItemBlockHtml(boolean showListPrice, boolean showRate, SaleItem item) {
        int qtyW = 40;
        int listPriceW = 24;
        int amountW;
        int rateW;
        // Each branch sums to 100 over the columns it shows: qty 40 + amount 60; list 30 + qty 30
        // + amount 40; rate 30 + qty 30 + amount 40; or list 24 + rate 24 + qty 24 + amount 28.
        // rateW is set in every branch but is only used when the rate column is shown.
        if (!showRate && !showListPrice) {
            amountW = 60;
            rateW = 24;
        } else if (!showRate) {
            qtyW = 30;
            amountW = 40;
            listPriceW = 30;
            rateW = 24;
        } else if (!showListPrice) {
            qtyW = 30;
            amountW = 40;
            rateW = 30;
        } else {
            qtyW = 24;
            amountW = 28;
            rateW = 24;
        }
        // A list price of zero or less prints as "-".
        String listPrice = item.getListPrice() > 0.0d ? this.localeUtil.formatMoneyCompact(item.getListPrice(), new FormatStyle(false, false, 2, null)) : "-";
        String sellingPrice = this.localeUtil.formatMoneyCompact(item.getBaseSellingPrice(), new FormatStyle(false, false, 2, null));
        String amount = this.localeUtil.formatMoneyCompact(item.getBaseAmount(), new FormatStyle(false, false, 2, null));
        String qty = LocalizedMoneyFormatter.formatQuantity$default(this.localeUtil, item.getQuantity(), null, 2, null);
        // The title is not a column here. It goes in its own row, so the numeric row has two to
        // four cells.
        List<ColumnText> arrayList = new ArrayList<>();
        if (showListPrice) {
            arrayList.add(new ColumnText(listPriceW, listPrice));
        }
        if (showRate) {
            arrayList.add(new ColumnText(rateW, sellingPrice));
        }
        arrayList.add(new ColumnText(qtyW, qty));
        arrayList.add(new ColumnText(amountW, amount));
        Collection<String> rowCells = new ArrayList<>(IterableUtils.collectionSizeOrDefault(arrayList, 10));
        int index = 0;
        for (ColumnText column : arrayList) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
            }
            rowCells.add(buildCellHtml(column, index == 0 ? "left" : "right"));
            index = nextIndex;
        }
        String rowHtml = CollectionUtils.joinToString$default(rowCells, "\n", "<tr>", "</tr>", 0, null, null, 56, null);
        String modifierBlock = "";
        if (!item.getModifiers().isEmpty()) {
            // Formats a modifier as "name(+price)" or "name(-price)".
            final class ModifierLabel extends Lambda<CharSequence> implements Function1<SaleItemModifier, CharSequence> {
                public ModifierLabel() {
                    super(1);
                }

                @Override
                public final CharSequence invoke(SaleItemModifier it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return new StringBuilder().append(escapeHtml(it.getName())).append('(').append(it.getPrice() > 0.0d ? "+" : "").append(LocalizedMoneyFormatter.formatMoney$default(ReceiptHtmlBuilder.this.getLocaleUtil(), it.getPrice(), null, 2, null)).append(')').toString();
                }
            }
            // The modifier row spans the numeric column count and uses the same ", "-joined
            // "name(price)" labels as the one-line table.
            modifierBlock = "<tr>\n                    <td colspan=\"" + arrayList.size() + "\" style=\"text-align:left;\"><div style=\"margin-left:2em;text-indent:-2em\">+ " + CollectionUtils.joinToString$default(item.getModifiers(), ", ", null, null, 0, null, new ModifierLabel(), 30, null) + "</div></td>\n                </tr>";
        }
        Iterable<SaleItemDiscount> discounts = item.getDiscounts();
        Collection<String> discountRows = new ArrayList<>(IterableUtils.collectionSizeOrDefault(discounts, 10));
        // The column count passed here makes each discount description span all but the last
        // numeric column.
        for (SaleItemDiscount discount : discounts) {
            discountRows.add(buildItemDiscountLine(arrayList.size(), discount));
        }
        String itemDiscountsHtml = CollectionUtils.joinToString$default(discountRows, "\n", null, null, 0, null, null, 62, null);
        // The title row spans all numeric columns and is escaped. The modifier row sits above the
        // numeric row here, whereas the one-line table places modifiers below the item.
        return StringUtilsKt.trimIndent("\n            <tr><td colspan=\"" + arrayList.size() + "\">" + escapeHtml(item.getTitle()) + "</td></tr>\n            " + modifierBlock + "\n            " + rowHtml + "\n            " + itemDiscountsHtml + "\n            <tr><td colspan=\"0\"><div class=\"spacer-micro\"></div></td><tr>\n        ");
    }

    /**
     * Renders one item-level tax as a total row. The name falls back from the tax's own name to
     * its localized type and then to the raw type. The item's suffix for that tax is appended to
     * the label.
     */
    public final String buildItemTaxRowHtml(SaleItem item, SaleItemTax tax, Resources primaryRes, Resources secondaryRes) {
        String taxName = tax.getName();
        String secondarylabel = null;
        if (StringsKt.isBlank(taxName)) {
            Integer stringResource = getTaxTypeResId(tax.getTaxType());
            if (stringResource != null) {
                taxName = primaryRes.getString(stringResource.intValue());
                Intrinsics.checkNotNullExpressionValue(taxName, "primaryRes.getString(stringResource)");
            } else {
                taxName = tax.getTaxType();
            }
            if (stringResource != null && secondaryRes != null) {
                secondarylabel = secondaryRes.getString(stringResource.intValue());
            }
        }
        // The amount is shown positive, unlike discounts.
        return buildTotalRowHtml(taxName + item.getItemTaxSuffix(tax, this.localeUtil), secondarylabel, tax.getAmount());
    }

    /**
     * Header for the multi-line item layout. It uses the same width table as buildItemBlockHtml so
     * that header cells line up with each item's numeric row. It has no item column, because
     * titles get their own rows.
     */
    public final String buildItemsHeaderHtml(boolean showListPrice, boolean showRate, String listPriceLabel, Resources primaryRes, Resources secondaryRes) {
        int qtyW = 40;
        int listPriceW = 24;
        int amountW;
        int rateW;
        if (!showRate && !showListPrice) {
            amountW = 60;
            rateW = 24;
        } else if (!showRate) {
            qtyW = 30;
            amountW = 40;
            listPriceW = 30;
            rateW = 24;
        } else if (!showListPrice) {
            qtyW = 30;
            amountW = 40;
            rateW = 30;
        } else {
            qtyW = 24;
            amountW = 28;
            rateW = 24;
        }
        List<ColumnText> arrayList = new ArrayList<>();
        if (showListPrice) {
            // A null list-price label falls back to "MSRP" in both the primary and the
            // second-language header.
            arrayList.add(new ColumnText(listPriceW, listPriceLabel == null ? "MSRP" : listPriceLabel));
        }
        if (showRate) {
            arrayList.add(new ColumnText(rateW, primaryRes.getString(StringRes.itemRate)));
        }
        arrayList.add(new ColumnText(qtyW, primaryRes.getString(StringRes.receiptQty)));
        arrayList.add(new ColumnText(amountW, primaryRes.getString(StringRes.amountShort)));
        Collection<String> headerCells = new ArrayList<>(IterableUtils.collectionSizeOrDefault(arrayList, 10));
        int index = 0;
        for (ColumnText column : arrayList) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
            }
            headerCells.add(buildHeaderCellHtml(column, index == 0 ? "left" : "right"));
            index = nextIndex;
        }
        String rowHTML = CollectionUtils.joinToString$default(headerCells, "\n", "<tr>", "</tr>", 0, null, null, 56, null);
        String secondaryRowHTML = "";
        // The second-language row repeats the primary widths and column order, so its cells sit
        // under the primary ones.
        if (secondaryRes != null) {
            List<ColumnText> arrayList2 = new ArrayList<>();
            if (showListPrice) {
                String str = listPriceLabel;
                if (str == null) {
                    str = "MSRP";
                }
                arrayList2.add(new ColumnText(listPriceW, str));
            }
            if (showRate) {
                arrayList2.add(new ColumnText(rateW, secondaryRes.getString(StringRes.itemRate)));
            }
            arrayList2.add(new ColumnText(qtyW, secondaryRes.getString(StringRes.receiptQty)));
            arrayList2.add(new ColumnText(amountW, secondaryRes.getString(StringRes.amountShort)));
            Collection<String> secondaryCells = new ArrayList<>(IterableUtils.collectionSizeOrDefault(arrayList2, 10));
            int secondaryIndex = 0;
            for (ColumnText column : arrayList2) {
                int nextIndex = secondaryIndex + 1;
                if (secondaryIndex < 0) {
                    ListUtils.throwIndexOverflow();
                }
                secondaryCells.add(buildHeaderCellHtml(column, secondaryIndex == 0 ? "left" : "right"));
                secondaryIndex = nextIndex;
            }
            secondaryRowHTML = CollectionUtils.joinToString$default(secondaryCells, "\n", "<tr>", "</tr>", 0, null, null, 56, null);
        }
        return StringUtilsKt.trimIndent("\n            <thead>\n                " + rowHTML + "\n                " + secondaryRowHTML + "\n            </thead>\n        ");
    }

    /**
     * Chooses between the one-line items table and stacked item blocks, based on whether the
     * desired column widths fit the layout width.
     */
    public final String buildItemsSectionHtml(ReceiptData receipt, ReceiptLayout2 size, Resources primaryRes, Resources secondaryRes) {
        EstimateOptions saleOptions = receipt.getOptions();
        SaleItemsPrintWidths desiredWidths = SaleHelper.Companion.getSaleItemsPrintWidths(receipt.getSale(), this.localeUtil);
        // The list-price column is widened to at least the length of its label. For example, a
        // 4-character label raises a minimum width of 3 to 4. A null label would throw here.
        desiredWidths.setListPriceMinWidth(Math.max(saleOptions.getListPriceLabel().length(), desiredWidths.getListPriceMinWidth()));
        // The fit test runs on the character widths before scaling. Scaling first would compare
        // percentages with the layout width.
        boolean canFitOnOneLine = desiredWidths.canFitOnOneLine(saleOptions.isShowListPrice(), saleOptions.isShowRate(), size.getWidth());
        // After this line the widths are percentages of size.getWidth(), which is what
        // buildItemsTableOneLine puts into its cells.
        desiredWidths = scaleWidths(desiredWidths, size.getWidth());
        if (canFitOnOneLine) {
            return buildItemsTableOneLine(receipt, desiredWidths, primaryRes, secondaryRes);
        }
        // In the stacked layout the scaled widths are not used, because buildItemBlockHtml has its
        // own fixed percentages.
        String itemsHTML = "";
        for (SaleItem item : receipt.getSale().state.getItems()) {
            itemsHTML = itemsHTML + buildItemBlockHtml(receipt.getOptions().isShowListPrice(), receipt.getOptions().isShowRate(), item);
        }
        // The divider spans a fixed colspan of 4, the largest number of numeric columns.
        return StringUtilsKt.trimIndent("\n                " + buildItemsHeaderHtml(receipt.getOptions().isShowListPrice(), receipt.getOptions().isShowRate(), receipt.getOptions().getListPriceLabel(), primaryRes, secondaryRes) + "\n                <tr><td colspan=\"4\"><div class=\"dotted-divider\"></div></td></tr>\n<tr><td colspan=\"0\"><div class=\"spacer-micro\"></div></td><tr>\n                " + itemsHTML + "\n            ");
    }

    /**
     * Renders the compact receipt and returns it resized by fitBitmap, or null when rendering
     * fails.
     */
    public final Bitmap renderCompactReceiptBitmap(ReceiptLayout2 size, ReceiptData saleReceipt) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(saleReceipt, "saleReceipt");
        String html = buildCompactReceiptHtml(size, saleReceipt);
        RenderResult<Bitmap> result = new HtmlBitmapRenderer().render(this.context, html, 576);
        if (!(result instanceof RenderResult.Success)) {
            return null;
        }
        Object value = ((RenderResult.Success) result).getValue();
        Intrinsics.checkNotNull(value);
        return size.fitBitmap((Bitmap) value);
    }

    /**
     * Customer block for the compact receipt. It is shown when a name or a phone is present,
     * whatever the options say. Address and phone lines still need their own options.
     */
    public final String buildCompactCustomerHtml(ReceiptData receipt, Resources primaryRes) {
        CharSequence customerName = receipt.getSale().state.getCustomerName();
        // Unlike the full receipt, the address alone never opens this block.
        if (customerName == null || customerName.length() == 0) {
            CharSequence customerPhone = receipt.getSale().state.getCustomerPhoneWithCode();
            if (customerPhone == null || customerPhone.length() == 0) {
                return "";
            }
        }
        String customerNameValue = receipt.getSale().state.getCustomerName();
        String addressStr = "";
        String customerAddress = receipt.getSale().state.getCustomerAddress();
        // The address line needs both a non-blank value and the address option. It reuses the
        // customer-phone CSS classes.
        if (!(customerAddress == null || StringsKt.isBlank(customerAddress)) && receipt.getOptions().isShowCustomerAddress()) {
            String addressLabel = primaryRes.getString(StringRes.address);
            String customerAddressStr = receipt.getSale().state.getCustomerAddress();
            Intrinsics.checkNotNull(customerAddressStr);
            addressStr = "<div class=\"spacer-micro\"></div>\n                            <div class=\"customer-phone\">\n                                <span>" + addressLabel + ": </span><span class=\"customer-number-value\">" + escapeHtml(htmlToPlainText(customerAddressStr)) + "</span>\n                            </div>";
        }
        String phoneStr = "";
        String customerPhone2 = receipt.getSale().state.getCustomerPhoneWithCode();
        if (!(customerPhone2 == null || StringsKt.isBlank(customerPhone2)) && receipt.getOptions().isShowCustomerPhone()) {
            String phoneLabel = primaryRes.getString(StringRes.phone);
            String customerPhoneName = receipt.getSale().state.getCustomerPhoneWithCode();
            Intrinsics.checkNotNull(customerPhoneName);
            phoneStr = "<div class=\"spacer-micro\"></div>\n                            <div class=\"customer-phone\">\n                                <span>" + phoneLabel + ": </span><span class=\"customer-number-value\">" + escapeHtml(htmlToPlainText(customerPhoneName)) + "</span>\n                            </div>";
        }
        return StringUtilsKt.trimIndent("\n        <div class=\"customer-details compact-font\">\n            <div class=\"customer-name\">\n                <span>" + primaryRes.getString(StringRes.customer) + ": </span><span class=\"customer-name-value\">" + escapeHtml(htmlToPlainText(customerNameValue == null ? "" : customerNameValue)) + "</span>\n            </div>\n            " + addressStr + "\n            " + phoneStr + "\n                    <div class=\"dotted-divider\"></div>\n                </div>\n        ");
    }

    /**
     * Fills compactReceiptTemplate: root font size and line height, bill number, optional table
     * heading, cashier, date, customer block and the item list. Font size follows the same rules
     * as buildReceiptHtml.
     */
    public final String buildCompactReceiptHtml(ReceiptLayout2 size, ReceiptData r) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(r, "r");
        String html;
        LocalizedMoneyFormatter localizedMoneyFormatter = this.localeUtil;
        Context context = this.context;
        Locale locale = localizedMoneyFormatter.toLocale(r.getOptions().getLocale());
        // A null locale from the options falls back to the device default before Resources are
        // built.
        if (locale == null) {
            locale = Locale.getDefault();
            if (locale == null) {
                locale = Locale.getDefault();
            }
        }
        Resources primaryRes = localizedMoneyFormatter.localizedResources(context, locale);
        Intrinsics.checkNotNull(primaryRes);
        // Same thresholds as the full receipt. For example, 30 characters per line with "small"
        // gives "31px".
        if (r.getOptions().getCharsPerLine() < 60) {
            html = Intrinsics.areEqual(r.getOptions().getFontSizeKey(), "small") ? "31px" : Intrinsics.areEqual(r.getOptions().getFontSizeKey(), "medium") ? "33px" : "36px";
        } else {
            html = Intrinsics.areEqual(r.getOptions().getFontSizeKey(), "small") ? "26px" : Intrinsics.areEqual(r.getOptions().getFontSizeKey(), "medium") ? "29px" : "32px";
        }
        double lineHeight = 1 + (r.getOptions().getLineSpacing() * 0.1d);
        long timestamp = r.getSale().state.getCreatedClientTs();
        // Uses a four-digit year, unlike the two-digit year on the full receipt, and English month
        // names through Locale.US.
        String dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(Long.valueOf(timestamp));
        String tableNumber = "";
        String tableName = r.getSale().state.getTableName();
        if (!(tableName == null || StringsKt.isBlank(tableName))) {
            // The table heading is shown only for a non-blank table name. Its "Table: " prefix is
            // fixed text.
            tableNumber = "\n        <div>\n           <h1 class=\"title-text\">Table: " + escapeHtml(r.getSale().state.getTableName()) + "</h1>\n        </div>";
        }
        String strReplace$default = StringsKt.replace$default(StringsKt.replace$default(this.compactReceiptTemplate, "{{root_font_size}}", html, false, 4, (Object) null), "{{root_line_height}}", String.valueOf(lineHeight), false, 4, (Object) null);
        String billNumber = escapeHtml(r.getSale().state.getBill().toUpperCase(Locale.ROOT));
        // The bill is upper-cased with Locale.ROOT and escaped, as on the full receipt. The
        // cashier name is escaped too.
        String strReplace$default2 = StringsKt.replace$default(StringsKt.replace$default(StringsKt.replace$default(strReplace$default, "{{bill_number}}", billNumber, false, 4, (Object) null), "{{table_number}}", tableNumber, false, 4, (Object) null), "{{cashier_name}}", escapeHtml(r.getSale().state.getCashierName()), false, 4, (Object) null);
        Intrinsics.checkNotNullExpressionValue(dateFormat, "currentDateAndTime");
        // The date, compact customer block and item list are filled last.
        return StringsKt.replace$default(StringsKt.replace$default(StringsKt.replace$default(strReplace$default2, "{{sale_date}}", dateFormat, false, 4, (Object) null), "{{customer_details_placeholder}}", buildCompactCustomerHtml(r, primaryRes), false, 4, (Object) null), "{{items_list_placeholder}}", buildItemsListHtml(r), false, 4, (Object) null);
    }

    /**
     * Fills itemRowTemplate with the escaped title and the quantity formatted with
     * formatQuantity's flag set to true.
     */
    public final String buildItemRowHtml(SaleItem item) {
        return StringsKt.replace$default(StringsKt.replace$default(this.itemRowTemplate, "{{item_description}}", escapeHtml(item.getTitle()), false, 4, (Object) null), "{{item_quantity}}", this.localeUtil.formatQuantity(item.getQuantity(), true), false, 4, (Object) null);
    }

    /**
     * Concatenates each item's row, then one row per modifier name (prices are not shown), then a
     * medium spacer row. No items gives "".
     */
    public final String buildItemsListHtml(ReceiptData receipt) {
        String html = "";
        for (SaleItem item : receipt.getSale().state.getItems()) {
            String htmlItem = html + buildItemRowHtml(item);
            Iterator it = item.getModifiers().iterator();
            while (it.hasNext()) {
                String modifierName = ((SaleItemModifier) it.next()).getName();
                htmlItem = htmlItem + buildModifierRowHtml(modifierName);
            }
            // The spacer separates items, so each item's modifiers stay grouped under it.
            html = htmlItem + "<tr><td colspan=\"0\"><div class=\"spacer-medium\"></div></td><tr>";
        }
        return html;
    }

    /**
     * Returns "" for a null or blank input. Otherwise the base64 text is inserted as a PNG data
     * URI inside the store-logo box.
     */
    public final String buildLogoHtml(String logoBase64) {
        return (logoBase64 == null || StringsKt.isBlank(logoBase64)) ? "" : StringsKt.replace$default("<div class=\"store-logo\">\n    <div class=\"image-center\">\n        <img src=\"data:image/png;base64,{{logo_png_in_base_64}}\" />\n    </div>\n</div>", "{{logo_png_in_base_64}}", logoBase64, false, 4, (Object) null);
    }

    /**
     * Lists each payment with its localized or raw mode name and its formatted amount. Returns ""
     * when the payments option is off.
     */
    public final String buildPaymentsHtml(ReceiptData receipt, Resources primaryRes, Resources secondaryRes) {
        if (!receipt.getOptions().isShowPayments()) {
            return "";
        }
        // The section title and its optional second-language copy come before the payment rows.
        String paymentSection = StringUtilsKt.trimIndent("\n            <div class=\"section-title\">" + primaryRes.getString(StringRes.payments) + " :</div>\n            <br/>\n        " + (secondaryRes != null ? "\n                    <div class=\"section-title\">" + secondaryRes.getString(StringRes.payments) + "</div>\n                " : "") + "\n            <div class=\"spacer-small\"></div>\n        ");
        for (SalePayment payment : receipt.getSale().state.getPayments()) {
            Integer paymentModeStringResource = getPaymentModeResId(payment.getModeId());
            // Known mode ids use their localized string. Unknown ids print as given.
            String title = paymentModeStringResource != null ? primaryRes.getString(paymentModeStringResource.intValue()) : payment.getModeId();
            Intrinsics.checkNotNullExpressionValue(title, "if (paymentModeStringRes\u2026    ) else payment.modeId");
            String secondarylabel = null;
            if (paymentModeStringResource != null && secondaryRes != null) {
                secondarylabel = secondaryRes.getString(paymentModeStringResource.intValue());
            }
            // Each payment row is followed by a dashed-underline row spanning two cells. The
            // amount uses the full money style.
            paymentSection = paymentSection + StringUtilsKt.trimIndent("\n                <tr>\n                    <td colspan=\"1\" style=\"min-width: 35%;padding:16px 0\">" + title + "</td>\n                    <td style=\"text-align: right;min-width: 35%;\">\n                    " + this.localeUtil.formatMoney(payment.getAmount(), new FormatStyle(true, true)) + "</td>\n                    <td style=\"width: 30%;\"></td>\n                </tr>\n            " + (secondarylabel != null ? "<td colspan=\"1\" style=\"min-width: 35%;\">" + secondarylabel + "</td>" : "") + "\n                                <tr>\n                                    <td colspan=\"2\" class=\"underlined-dashed\"></td>\n                                </tr>\n            ");
        }
        String tempTableHtml = "<table class=\"items-table mono\" style=\"width: 100%;\" cellspacing=\"0\" cellpadding=\"0\">\n                <tbody>\n                    <tr>\n                        <td colspan=\"2\" class=\"underlined-dashed\"></td>\n                    </tr>\n                    {{payments_placeholder}}\n                </tbody>\n            </table>";
        // The rows go into a table whose first row is a dashed underline.
        return StringsKt.replace$default(tempTableHtml, "{{payments_placeholder}}", paymentSection, false, 4, (Object) null);
    }

    // Static entry point used by the item discount row lambda.
    public static final String buildItemDiscountRow(ReceiptHtmlBuilder builder, int columnCount, SaleItemDiscount discount) {
        // Delegates unchanged, so item discount rows built in the one-line table match those built
        // by buildItemBlockHtml.
        return builder.buildItemDiscountLine(columnCount, discount);
    }

    /**
     * Returns the fixed "Simplified VAT Invoice" heading only when Common.Companion.isEjmaly is
     * true, otherwise "".
     */
    public final String buildInvoiceTitleHtml() {
        return Common.Companion.isEjmaly(this.context) ? "<div class=\"invoice-header\" style=\"text-align: center;\">\n                      <h3>Simplified VAT Invoice</h3>\n                    </div>" : "";
    }

    /**
     * Writes a data cell whose width is the column's percentage.
     */
    public final String buildCellHtml(ColumnText col, String align) {
        // Right-aligned cells get a leading &nbsp; so adjacent numbers do not touch. For example,
        // width 25 with text "3" in a right cell gives "width:25%;text-align: right" and
        // "&nbsp;3".
        return "<td style=\"width:" + col.getWidth() + "%;text-align: " + align + ";margin:0\">" + (Intrinsics.areEqual(align, "right") ? "&nbsp;" : "") + col.getText() + "</td>";
    }

    /**
     * Header counterpart of buildCellHtml, with the same width and &nbsp; rules, using th.
     */
    public final String buildHeaderCellHtml(ColumnText col, String align) {
        return "<th style=\"width:" + col.getWidth() + "%;text-align: " + align + ";margin:0\">" + (Intrinsics.areEqual(align, "right") ? "&nbsp;" : "") + col.getText() + "</th>";
    }

    /**
     * Renders a modifier name as an indented "-" line for the compact item list. The name is
     * escaped, and the second cell stays empty.
     */
    public final String buildModifierRowHtml(String name) {
        return StringsKt.replace$default("<tr>\n    <td style=\"text-align:left;\">\n        <div style=\"margin-left:2em;text-indent:-2em\">&nbsp; - {{description}}</div>\n    </td>\n    <td style=\"text-align: right;\"></td>\n</tr>", "{{description}}", escapeHtml(name), false, 4, (Object) null);
    }

    /**
     * Read by the modifier label classes so that they format prices with the current localeUtil.
     */
    public final LocalizedMoneyFormatter getLocaleUtil() {
        return this.localeUtil;
    }

    /**
     * Integer percentage of size over lines, with the fraction dropped. For example, 12 over 48
     * gives 25. A lines value of 0 throws ArithmeticException.
     */
    public final int computeWidthPercent(int size, int lines) {
        return (size * 100) / lines;
    }
}
