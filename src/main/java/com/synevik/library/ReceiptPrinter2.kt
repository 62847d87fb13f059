/*
 * Turns a sale into a printed receipt. buildReceiptData gathers store, customer, item, charge,
 * total, QR and label values into a nested map. renderReceiptHtml feeds that map to a template
 * under the key "r" and strips the customer rows when customer details are missing. printReceipt
 * loads the HTML into a temporary WebView inside a container and passes the resulting adapter to
 * the system PrintManager, and printEstimate follows the same path with the estimate HTML. When
 * Common.isEjmaly is true, a second label set in the secondary language and a QR image are added.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Bitmap
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.eldevio.pos.common.helper.BitmapUtil
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.SaleHelper
import com.eldevio.pos.common.model.Sale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds a LocaleUtil for money, number and quantity formatting. It also holds an application
 * context that only the QR step reads; every other step uses the context passed into the call.
 */
open class ReceiptPrinter2(
    private val localeUtil: LocaleUtil,
    private val appContext: Context
) {
    /**
     * Maps template label keys to string resource ids. Callers resolve these ids against
     * locale-specific Resources, so one map serves both label sets. The tax label id comes from
     * the tax type named by StringRes.defaultTaxType, and the !! throws if SaleHelper returns no
     * id for that name.
     */
    private fun getLabelResources(context: Context): Map<String, Int> {
        val taxTypeString = context.getString(StringRes.defaultTaxType)
        val taxTypeResId = SaleHelper.getStringResourceFromTaxType(taxTypeString)

        return mapOf(
            "itemNameLabel" to StringRes.itemName,
            "itemRateLabel" to StringRes.itemRate,
            "itemQtyLabel" to StringRes.itemQty,
            "itemAmountLabel" to StringRes.itemAmount,

            "cashierLabel" to StringRes.cashier,
            "tableLabel" to StringRes.table,
            "receiptNumberLabel" to StringRes.receiptNumber,

            "customerLabel" to StringRes.customer,
            "customerAddressLabel" to StringRes.customerAddress,
            "customerPhoneLabel" to StringRes.customerPhone,

            "subtotalLabel" to StringRes.subtotal,
            "roundOffLabel" to StringRes.roundOff,
            "totalLabel" to StringRes.total,
            "amountReceivedLabel" to StringRes.amountReceived,
            "changeReturnedLabel" to StringRes.changeReturned,
            "taxLabel" to taxTypeResId!!
        )
    }

    /**
     * Produces a PNG data URI that can be used as an img src. PNG is lossless, so compress ignores
     * the quality value 100.
     */
    private fun encodeBitmapToDataUri(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bytes = stream.toByteArray()
        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        return "data:image/png;base64,$base64"
    }

    /**
     * Suspends until the WebView reports onPageFinished, then resumes with a print adapter built
     * from the loaded page. Creating the adapter only after the page finishes is what lets it
     * print the rendered receipt rather than a blank view. With a null base URL, images must be
     * inlined, as the logo and QR data URIs are.
     */
    private suspend fun loadPrintAdapterFromHtml(
        view: WebView,
        jobName: String,
        htmlDocument: String
    ): PrintDocumentAdapter = suspendCoroutine { cont ->
        view.loadDataWithBaseURL(
            null,
            htmlDocument,
            "text/HTML",
            "UTF-8",
            null
        )

        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(loadedView: WebView?, url: String?) {
                cont.resume(view.createPrintDocumentAdapter(jobName))
            }
        }
    }

    /**
     * Returns a Base64 QR image only when Common.isEjmaly is true for the app context; otherwise
     * it returns null, and qrBase64 is left out of the receipt map. The QR content combines the
     * store name, the tax number, an ISO timestamp of the sale, and the total and tax amounts
     * formatted with FormatStyle(false).
     */
    private fun getQrCodeBase64(storeName: String, taxNumber: String, sale: Sale): String? {
        val isEjmaly = Common.isEjmaly(appContext)
        if (!isEjmaly) return null

        // A blank tax line becomes "N/A", so this call never reaches the "UNSET" branch of
        // formatTaxNumber. For example, "VAT:12345" is encoded as "12345".
        val safeTaxNumber = if(taxNumber.isBlank()) "N/A" else taxNumber
        val formattedTaxNumber = formatTaxNumber(safeTaxNumber)
        val isoDate = Common.isoDateFromDate(Date(sale.createdClientTs))
        val totalAmount = localeUtil.formatMoneyCompact(sale.state.getTotalAmount(), FormatStyle(false))
        val totalTaxAmount = localeUtil.formatMoneyCompact(sale.state.getTotalTaxAmount(), FormatStyle(false))
        val builder = QrCodeContentBuilder().apply {
            setStoreName(storeName)
            setTaxNumber(formattedTaxNumber)
            setTimestamp(isoDate)
            setTotalAmount(totalAmount)
            setTaxAmount(totalTaxAmount)
        }
        val qrContent = builder.build()
        val qrBitmap = Common.getQRBitmapFromString(qrContent, 512)
        // A null bitmap gives null rather than an empty string.
        return if (qrBitmap != null) BitmapUtil.convertToBase64(qrBitmap) else null
    }

    private fun renderReceiptHtml(
        context: Context,
        receiptData: ReceiptData
    ): String {
        val engine = TemplateTheme(ThemeAssetHandler(context))
        val template = engine.makeTemplate("receipt-template#receipt")
        template.set("r", buildReceiptData(context, receiptData))
        var html = template.toString()

        val phone = receiptData.sale.state.getCustomerPhoneNumber()
        val customerName = receiptData.sale.state.getCustomerName()
        // If either the phone or the name is missing, both are hidden: the spacer row, the heading
        // text and any leftover "r.customerName" or "r.customerNum" text are removed by plain text
        // replacement. These strings must match the template output exactly, or nothing is
        // removed.
        if(phone.isNullOrEmpty() || customerName.isNullOrEmpty()) {
            html = html.replace("""<tr class="zo-Spacer"><td height="4">&nbsp;</td></tr>""", "")
            html = html.replace("r.customerName", "")
            html = html.replace("Customer Details:","")
            html = html.replace("r.customerNum", "")
        }
        return html
    }
    /**
     * Builds the map that the template reads as r. Optional entries are added only when they have
     * a value and the matching config flag is on, so the template can test whether a key is
     * present. Sale fields come from MapConverter.toMap, and each item and charge map then
     * receives preformatted strings.
     */
    private fun buildReceiptData(
        context: Context,
        receiptData: ReceiptData
    ): Map<String, Any?> {
        // The !! throws if no resources exist for the primary language. Secondary resources are
        // looked up only in the isEjmaly case and may be null, which leaves label2 out.
        val defaultPrintingLocale =
            localeUtil.localizedResources(context, localeUtil.toLocale(receiptData.config.primaryLanguage))!!

        val alternatePrintingResources = if (Common.isEjmaly(context)) {
            localeUtil.localizedResources(context, localeUtil.toLocale(receiptData.config.secondaryLanguage))
        } else {
            null
        }


        val config = receiptData.config
        val receiptMap = mutableMapOf<String, Any>()


        receiptMap["storeTitle"] = receiptData.storeTitle
        if (!receiptData.storePhone.isBlank() && receiptData.config.showStorePhone) {
            receiptMap["storePhone"] = receiptData.storePhone
        }
        receiptMap["customerName"] = receiptData.sale.state.getCustomerName().orEmpty()
        receiptMap["customerNum"] = receiptData.sale.state.getCustomerPhoneNumber().orEmpty()
        if(!receiptData.storeWebsite.isBlank() && config.showWebsite) {
            receiptMap["storeWebsite"] = receiptData.storeWebsite
        }
        if (receiptData.storeLogo != null && config.showLogo) {
            receiptMap["storeLogoBase64"] = encodeBitmapToDataUri(receiptData.storeLogo!!)
        }

        // Also skips a title whose text is the literal word null.
        if (!receiptData.receiptTitle.isBlank() && receiptData.receiptTitle != "null") {
            receiptMap["receiptTitle"] = receiptData.receiptTitle
        }
        if (config.showCashierName) {
            receiptMap["cashierName"] = receiptData.sale.state.getCashierName()
        }
        // Joins the currency symbol to the raw saved amount with no locale formatting; for
        // example, "$" and 5 give "$5".
        if (receiptData.sale.state.getAmountSaved() > 0 && config.showAmountSaved) {
            receiptMap["amountSaved"] = receiptData.currencySymbol + receiptData.sale.state.getAmountSaved()
        }
        if (!receiptData.config.endNote.isNullOrEmpty()) {
            receiptMap["endNote"] = receiptData.config.endNote!!
        }

        // Splits the address on newlines and drops blank lines, so "A\n\nB" gives ["A", "B"]. A
        // list is stored even when it is empty.
        val formattedAddress = mutableListOf<String>()
        if (!receiptData.storeAddress.isBlank()) {
            receiptData.storeAddress.split("\n").forEach {
                if (!it.isBlank()) {
                    formattedAddress += it
                }
            }
        }
        receiptMap["storeAddressLines"] = formattedAddress
        if (receiptData.taxLine.isNotEmpty() && config.showTaxLine) {
            receiptMap["storeTaxLine"] = receiptData.taxLine
        }

        receiptMap["receiptNumber"] = receiptData.sale.getInvoiceNumber()
        val date = receiptData.sale.state.getCreatedClientTs()
        // Locale.US keeps the month abbreviations in English whatever the device language.
        val sdf = SimpleDateFormat("dd MMM yy - HH:mm", Locale.US)
        val formattedDate = sdf.format(date)
        receiptMap["receiptDate"] = formattedDate
        val saleMap = MapConverter.toMap(receiptData.sale.state)

        // Each item is matched to its entry in saleMap["items"] by index, which depends on
        // MapConverter keeping the same order and count. The cast throws if that entry is absent
        // or has a different shape.
        receiptData.sale.state.getItems().forEachIndexed { index, item ->
            val saleItem = (saleMap["items"]!! as MutableList<MutableMap<String, Any?>>)[index]
            val amountString = item.getBaseAmount()

            saleItem["amountString"] =
                localeUtil.formatMoneyCompact(amountString, FormatStyle(false))
            saleItem["rateString"] =
                localeUtil.formatMoneyCompact(item.getBaseSellingPrice(), FormatStyle(false))
            saleItem["qtyString"] = localeUtil.formatQuantity(item.getQuantity())

            // Modifiers render as name(price) joined by ", ". The "+" prefix appears only for
            // prices above zero, so a price of zero gets none.
            if (item.getModifiers().isNotEmpty()) {
                saleItem["modifierString"] =
                    item.getModifiers().joinToString(", ") { modifier ->
                        val prefix = if (modifier.getPrice() > 0) "+" else ""
                        "${modifier.getName()}(${prefix}${
                            localeUtil.formatNumber(modifier.getPrice())
                        })"
                    }
            }
        }

        receiptData.sale.state.getCharges().forEachIndexed { index, charge ->
            val saleCharge = (saleMap["charges"]!! as MutableList<MutableMap<String, Any?>>)[index]
            saleCharge["amountString"] =
                localeUtil.formatMoneyCompact(charge.getAmount(), FormatStyle(false))
            // A percentage charge with value 10 shows " (10%)", and a fixed charge with value 10
            // shows " (10)". This is the charge's configured value, while amountString is its
            // computed amount.
            saleCharge["chargeSuffix"] = if (charge.isPercentage()) {
                " (${localeUtil.formatNumber(charge.getValue())}%)"
            } else {
                " (${localeUtil.formatNumber(charge.getValue())})"
            }
        }

        saleMap["subtotalString"] =
            localeUtil.formatMoneyCompact(receiptData.sale.state.getSubtotal(), FormatStyle(false))
        // The total uses FormatStyle(false, true), unlike the other amounts here, which use
        // FormatStyle(false).
        saleMap["amountString"] =
            localeUtil.formatMoneyCompact(receiptData.sale.state.getTotalAmount(), FormatStyle(false, true))

        // The store tax line is used as the tax number in the QR content.
        val qrBase64 = getQrCodeBase64(receiptData.storeTitle, receiptData.taxLine, receiptData.sale)
        if (!qrBase64.isNullOrEmpty()) {
            receiptMap["qrBase64"] = qrBase64
        }
        receiptMap["sale"] = saleMap
        // label1 always holds the labels in the primary language. label2 is added only when
        // secondary-language resources were found.
        receiptMap["label1"] = getLabelResources(context)
            .mapValues { (_, id) -> defaultPrintingLocale.getString(id) }

        alternatePrintingResources?.let {
            receiptMap["label2"] = getLabelResources(context)
                .mapValues { (_, id) -> alternatePrintingResources.getString(id) }
        }
        return receiptMap
    }
    /**
     * Removes every "VAT:" occurrence; null or blank input gives "UNSET".
     */
    private fun formatTaxNumber(taxNumber: String?): String {
        return when {
            taxNumber.isNullOrBlank() -> "UNSET"
            else -> taxNumber.replace("VAT:", "")
        }
    }

    /**
     * Uses the same load-then-print path as printReceipt, with the job name built from the app
     * name, "-estimate-" and the file name.
     */
    suspend fun printEstimate(
        context: Context,
        estimateInfo: EstimateInfo,
        container: RelativeLayout,
        fileName: String
    ) {
        val jobName = "${context.getString(StringRes.appName)}-estimate-$fileName"
        // WebView must be created and driven on the main thread, so the whole sequence runs on
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            val htmlDocument = getEstimateHtml(context, estimateInfo)
            val view = createConfiguredWebView(context)
            // The WebView stays attached to the container while the page loads. It is removed
            // after print has been called.
            container.addView(view)

            val adapter = loadPrintAdapterFromHtml(view, jobName, htmlDocument)

            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            printManager.print(
                jobName,
                adapter,
                PrintAttributes.Builder().build()
            )
            container.removeView(view)
        }
    }

    /**
     * Job name example: app name "Shop" and fileName "42" give "Shop-receipt-42". The coroutine
     * suspends inside the main-thread block until the page finishes loading.
     */
    suspend fun printReceipt(
        context: Context,
        receiptData: ReceiptData,
        container: RelativeLayout,
        fileName: String
    ) {
        val jobName = "${context.getString(StringRes.appName)}-receipt-$fileName"
        withContext(Dispatchers.Main) {
            val htmlDocument = renderReceiptHtml(context, receiptData)
            val view = createConfiguredWebView(context)
            container.addView(view)

            val adapter = loadPrintAdapterFromHtml(view, jobName, htmlDocument)

            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            printManager.print(
                jobName,
                adapter,
                PrintAttributes.Builder().build()
            )
            container.removeView(view)
        }
    }
    /**
     * Lays the page out at a wide viewport and scales it to fit. Zoom gestures work, but no
     * on-screen zoom controls are shown, and JavaScript is enabled. The initial scale of 1 percent
     * starts at the smallest allowed zoom, so the fit is controlled by the overview mode.
     */
    private fun createConfiguredWebView(context: Context): WebView {
        return WebView(context).apply {
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                javaScriptEnabled = true
            }
            setInitialScale(1)
        }
    }
    private fun getEstimateHtml(
        context: Context,
        estimateInfo: EstimateInfo
    ): String {
        // Estimates are currently printed as an empty document.
        return ""
    }
}
