/*
 * Builds an invoice page by loading an HTML template from assets and replacing its placeholders,
 * then renders it in a WebView and passes it to the Android print service. show() builds the HTML
 * first, then stores it with the context, container and bill number on the single shared instance,
 * and posts that instance to the main looper. run() later reads those fields on the main thread:
 * it replaces any earlier WebView, loads the HTML and starts printing when the page finishes. All
 * jobs share one instance, so a second show() before run() executes replaces the first job's
 * fields.
 */
package com.synevik.library

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.SortModel
import com.eldevio.pos.common.singleton.StateValue
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

class InvoicePrinter private constructor(): Runnable {
    /**
     * Set by show(); postOnMain() and run() dereference it with !!, so show() must be called
     * before either of them.
     */
    private var context: Context? = null
    /**
     * The WebView from the previous run(); it is detached from its parent before a new one is
     * created.
     */
    private var webView: WebView? = null
    private var container: RelativeLayout? = null
    private var billNumber: String? = null
    /**
     * Filled by show() and read by run(), which assumes it is non-null.
     */
    private var html: String? = null
    private var showPreview: Boolean = false
    private var ready: Boolean = false

    /**
     * Needs a non-null context and invoice, or it throws before any field changes. The HTML is
     * built on the calling thread, and only the rendering is posted.
     */
    fun show(context: Context?, business: Business?, invoice: Invoice?, container: RelativeLayout?, showPreview: Boolean, billNumber: String?, localeUtil: LocaleUtil) {
        require(context != null) { "context can't be null" }
        // buildHtml returns null only when reading the template throws IOException before the
        // string is assigned; in that case nothing is posted.
        this.html  = buildHtml(business, context, invoice!!, localeUtil) ?: throw IllegalArgumentException("html String can't be null")
        this.context = context
        this.container = container
        this.showPreview = showPreview
        this.ready = true
        this.billNumber = billNumber
        // run() reads the fields when the looper runs it, not when this call is made.
        postOnMain(this)
    }

    /**
     * Builds a Handler on the stored context's main looper, so calling this before show() throws.
     */
    fun postOnMain(runnable: Runnable) {
        val mainLooper = Handler(context!!.mainLooper)
        mainLooper.post(runnable)
    }

    /**
     * UI Thread
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun run() {
        // Removing the old view keeps repeated prints from stacking WebViews inside the container.
        webView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // Captured now so that the print title uses this job's bill number even if a later show()
        // changes the field first.
        val jobBillNumber = billNumber
        webView = WebView(context!!).apply {
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.javaScriptEnabled = true
            setInitialScale(1)
            webViewClient = object : WebViewClient() {
                // Printing waits for the page to finish loading. The job title is the print_title
                // string followed by " Bill no." and the bill number, for example "...Bill
                // no.A17". Exceptions from the print call are caught so the view stays in place.
                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        (this@InvoicePrinter.context!!.getSystemService(Context.PRINT_SERVICE) as PrintManager)
                            .print(
                                this@InvoicePrinter.context!!.getString(StringRes.print_title) + " Bill no." + jobBillNumber,
                                view.createPrintDocumentAdapter(),
                                PrintAttributes.Builder().build()
                            )
                    } catch (e: Exception) {
                        println("kk" + e.localizedMessage)
                    }

                }
            }
            // Loads the HTML with no base URL, so the template has no base against which relative
            // links could be resolved.
            loadDataWithBaseURL(null, html!!, "text/HTML", "UTF-8", null)
        }

        // With a null container the WebView is never attached to a layout.
        container?.apply {
            addView(webView)
        }

    }

    /**
     * Holds the lazily created singleton; the constructor is private, so this getter is the only
     * way to get an instance.
     */
    companion object InvoiceHtml {
        private var printer: InvoicePrinter? = null

        /**
         * The synchronized getter stops concurrent first calls from creating two printers.
         */
        @get:Synchronized
        val instance: InvoicePrinter
            get() {
                if (printer == null) {
                    printer =
                        InvoicePrinter()
                }
                return printer!!
            }


        /**
         * Placeholders are replaced with plain String.replace, so every occurrence is substituted
         * in the order shown. Only IOException is caught; a null from !!, a bad cast or a
         * non-numeric charge value escapes to the caller.
         */
        fun buildHtml(business: Business?, context: Context, invoice: Invoice, localeUtil: LocaleUtil): String? {
            var html: String? = null

            // Non-null only when Common.isEjmaly(context) holds; it then supplies Arabic resources
            // and controls the column labels and visibility class at the end.
            val localizedContext: Resources? = if(Common.isEjmaly(context)) localeUtil.localizedResources(context, localeUtil.toLocale("ar")) else null

            // Business fields come from this state value; businessData!! throws if it is null.
            val businessData: Business? = StateValue.businessValue
            val stream = ByteArrayOutputStream()
            val base64: Bitmap = BitmapEncoder.from("hello").toBitmap()
            base64.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            val customerPhone: String
            try {
                // The whole asset is read into one buffer and decoded as UTF-8.
                val inputStream: InputStream = context.assets.open("invoice.html")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                // byte buffer into a string
                html = String(buffer, Charsets.UTF_8)
                // Business values are HTML-escaped and null becomes "". The name is upper-cased
                // with the default locale.
                html = html.replace("<%= business.name %>", escapeHtml(if (businessData!!.name != null) businessData.name.uppercase(Locale.getDefault()) else ""))
                html = html.replace("<%= business.address %>", escapeHtml(if (businessData.address != null) businessData.address else ""))
                html = html.replace("<%= business.tax_no %>", escapeHtml(if (businessData.tax_no != null) businessData.tax_no else ""))
                html = html.replace("<%= business.website %>", escapeHtml(if (businessData.website != null) businessData.website else ""))
                html = html.replace("<%= business.phone %>", escapeHtml(if (businessData.phone != null) businessData.phone else ""))
                html = html.replace("<%= customer.name %>", escapeHtml(invoice.userName))

                // The phone code is prefixed only when the number is non-blank: "+47" and
                // "12345678" give "+4712345678", and a blank number gives "".
                customerPhone = if(invoice.userNumber != null && !invoice.userNumber!!.isBlank()) invoice.phoneCode + invoice.userNumber else ""
                html = html.replace("<%= customer.phoneCode+customer.number %>", escapeHtml(customerPhone))
                html = html.replace("<%= oId %>", escapeHtml(invoice.bill))
                // Uses a fixed pattern and the US locale, so month names are English. A missing
                // cAt or date gives "No Date".
                html = html.replace("<%= date %>",
                    invoice.cAt?.toDate()?.let { SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(it) } ?: "No Date"
                )
                // A null mode throws here.
                html = html.replace("<%= mode %>", escapeHtml(invoice.mode!!))
                html =
                    html.replace("<%= lastLine %>", escapeHtml(if (businessData.lastMessage != null) businessData.lastMessage else context.getString(
                        StringRes.thank_you
                    )))
                html = html.replace("<%= items.length %>", invoice.items!!.size.toString() + "")
                // The currency is placed directly before the formatted number with no space, for
                // example "kr" and "120.50" give "kr120.50".
                html = html.replace("<%= total %>",
                    invoice.currency + DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(invoice.total)
                )
                // trimIndent drops the blank first and last lines and the shared five-space
                // indent, leaving a two-line table row.
                html = html.replace("<%= currency+total %>",
                    (
                        "\n     <tr><td class=\"emptyrow\"></td><td class=\"emptyrow\"></td><td class=\"emptyrow text-xs-right\"><strong>TOTAL</strong></td>\n     " +
                                "<td class=\"emptyrow text-xs-right\">" + invoice.currency + DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(invoice.total) + "</td></tr>\n     "
                    ).trimIndent()
                )
                html = html.replace("<%= currency+subtotal %>",
                    (
                        "\n     <tr><td class=\"emptyrow\"></td><td class=\"emptyrow\"></td><td class=\"emptyrow text-xs-right\">SUBTOTAL</td>\n     " +
                                "<td class=\"emptyrow text-xs-right\">" + invoice.currency + DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(invoice.subtotal) + "</td></tr>\n     "
                    ).trimIndent()
                )
                var types = ""
                // Charge map keys: "p" marks a percentage, "t" is the type, "name" is an optional
                // label, "a" is the entered amount and "v" is the computed value.
                for (item in invoice.charges!!) {
                    var c = ""
                    val cur: String?
                    var negative = ""
                    // A percentage shows "%" after the amount and no currency, and a missing "p"
                    // counts as a fixed amount. For example, {t: "discount", p: true, a: 10} is
                    // labelled "DISCOUNT(10%)".
                    if (item["p"] != null) {
                        if (item["p"] as Boolean) {
                            cur = ""
                            c = "%"
                        } else {
                            cur = invoice.currency
                        }
                    } else {
                        cur = invoice.currency
                    }

                    // Only a "discount" type, in any case, gets a minus sign before the currency
                    // in the value column.
                    val effect = item["t"].toString().equals("discount", ignoreCase = true)
                    if (effect) negative = "-"
                    types += "<tr><td class=\"emptyrow\"></td><td class=\"emptyrow\"></td><td class=\"emptyrow text-xs-right\">" + escapeHtml((if (item["name"] != null && !item["name"].toString().isEmpty()) item["name"] else item["t"].toString().uppercase(Locale.getDefault())).toString()) + "(" + cur + item["a"]
                        .toString() + c + ")</td>\n" +
                            "                <td class=\"emptyrow text-xs-right\">\n" +
                            "                    " + negative + invoice.currency +
                            DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(
                                item["v"].toString()
                                    .toDouble()
                            ) + "                </td>" +
                            "            </tr>"
                }

                html = html.replace("<%= types %>", types)
                var itemsList = StringBuffer()
                var itemsQuantity = 0.0
                // Rows are written in sorted order, and each SortModel carries the original index
                // used to fetch the item.
                val sortModels: List<SortModel> = invoice.items.sortItems()

                for(i in sortModels.indices){
                    val index = sortModels[i]
                    val productDetail = invoice.items!![index.index]
                    // unitName is inserted after the escaped product name without being escaped
                    // itself.
                    val unitName = Common.getUnitName(productDetail, context)
                    val product = StringBuffer()

                    product.append("<tr> <td> <%= items.name %> </td>".replace("<%= items.name %>", "<strong>" + escapeHtml(productDetail["name"].toString()) + "</strong>" + "<br>" + unitName))
                    product.append("<td class=\"text-xs-center\"> <%= currency+items.price %> </td>".replace("<%= currency+items.price %>",
                            invoice.currency + DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(
                                Common.getPricePrint(productDetail)
                            )))
                    // "ff" selects a fractional quantity "f" (Double) instead of a whole quantity
                    // "q" (Long). The line amount is quantity × print price: f 1.5 at 4.0 gives
                    // 6.0, and q 3 at 2.5 gives 7.5.
                    val amt = if((productDetail["ff"] as Boolean)){
                        itemsQuantity += productDetail["f"] as Double
                        product.append("<td class=\"text-xs-center\"> <%= items.q %> </td>".replace("<%= items.q %>", productDetail["f"].toString()))
                        (productDetail["f"] as Double) * Common.getPricePrint(productDetail)
                    } else {
                        itemsQuantity += productDetail["q"] as Long
                        product.append("<td class=\"text-xs-center\"> <%= items.q %> </td>".replace("<%= items.q %>", productDetail["q"].toString()))
                        (productDetail["q"] as Long) * Common.getPricePrint(productDetail)
                    }
                    product.append("<td class=\"text-xs-right\"> <%= currency+items.price*items.q %> </td> </tr>".replace("<%= currency+items.price*items.q %>",
                            invoice.currency + DecimalFormat(LocalSave.getNumberSystem(context), Common.decimalFormatSymbols).format(amt)))
                    itemsList.append(product)
                }

                // The total is a Double, so three single items print as "3.0".
                html = html.replace("<%= items.quantity %>", itemsQuantity.toString() +"")
                html = html.replace("<%= itemsList %>", itemsList.toString())
                // Without localized resources every label placeholder becomes an empty string.
                html = html.replace("strItemName", localizedContext?.getString(StringRes.item_name) ?: "")
                html = html.replace("strItemPrice", localizedContext?.getString(StringRes.item_price) ?: "")
                html = html.replace("strItemQuantity", localizedContext?.getString(StringRes.quantity) ?: "")
                html = html.replace("strItemTotal", localizedContext?.getString(StringRes.item_total) ?: "")
                html = html.replace("strPaymentMethod", localizedContext?.getString(StringRes.payment_method) ?: "")
                html = html.replace("strItemCount", localizedContext?.getString(StringRes.quantity) ?: "")
                html = html.replace("strItemQuantity", localizedContext?.getString(StringRes.quantity) ?: "")
                html = html.replace("strItemAmount", localizedContext?.getString(StringRes.amount) ?: "")
                html = html.replace("strInvoice", localizedContext?.getString(StringRes.invoice) ?: "")
                html = html.replace("strDate", localizedContext?.getString(StringRes.date) ?: "")
                // Shows the localized labels only when Arabic resources were loaded.
                html = if(localizedContext != null) html.replace("<%= classDisplayVisibility %>", "visible") else html.replace("<%= classDisplayVisibility %>", "hidden")
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return html
        }

        /**
         * Null becomes ""; TextUtils.htmlEncode escapes markup characters so invoice data cannot
         * inject tags.
         */
        private fun escapeHtml(value: String?): String =
            if (value == null) "" else TextUtils.htmlEncode(value)

        /**
         * Pairs each item's position with its "name" (cast to String?) and sorts by SortModel's
         * natural order. A null receiver throws at !!.
         */
        fun List<Map<String, Any>>?.sortItems(): List<SortModel>{
            val sortModels: MutableList<SortModel> = ArrayList()
            val items = this!!
            for(i in items.indices){
                val product = items[i]
                sortModels.add(SortModel(i, product["name"] as String?))
            }
            Collections.sort(sortModels)
            return sortModels
        }
    }
}
