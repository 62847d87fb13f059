package com.eldevio.pos.salescounter.billing

import android.content.Context
import android.widget.RelativeLayout
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.Invoice
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.Sale
import com.synevik.library.EstimateInfo
import com.synevik.library.EstimatePrintService
import com.synevik.library.InvoicePrinter
import com.synevik.library.LocaleUtil
import com.synevik.library.PrinterListAdapter
import com.synevik.library.PrinterSelectionListener
import com.synevik.library.ReceiptEstimateHelper
import com.synevik.library.ReceiptPrinter2

/*
 * The cart's estimate printing (BillingBaseFragment) calls the printing classes by these names;
 * each hands on to the member of that class that does the work.
 */

/** The one InvoicePrinter. */
fun InvoicePrinter.InvoiceHtml.getInstance(): InvoicePrinter = InvoicePrinter.instance

/** Prints the invoice through the Android print service (show). */
fun InvoicePrinter.print(
    context: Context?, business: Business?, invoice: Invoice?, container: RelativeLayout?,
    showPreview: Boolean, billNumber: String?, localeUtil: LocaleUtil
) = show(context, business, invoice, container, showPreview, billNumber, localeUtil)

/** The sale's estimate with the business details and receipt settings (getSaleEstimateTemplate). */
suspend fun ReceiptEstimateHelper.createEstimate(sale: Sale, currency: String): EstimateInfo =
    getSaleEstimateTemplate(sale, currency)

/** Prints the estimate through the Android print service (printEstimate). */
suspend fun ReceiptPrinter2.print(context: Context, estimate: EstimateInfo, container: RelativeLayout, fileName: String) =
    printEstimate(context, estimate, container, fileName)

/** Prints the estimate on a saved ESC/POS printer (printEstimate). */
suspend fun EstimatePrintService.print(config: PrinterConfig, estimate: EstimateInfo) = printEstimate(config, estimate)

/** The row picked in the printer list goes to onSelected (setPrinterListener). */
fun PrinterListAdapter.setOnPrinterSelected(onSelected: (PrinterConfig) -> Unit) =
    setPrinterListener(object : PrinterSelectionListener {
        override fun onPrinterSelected(printer: PrinterConfig) = onSelected(printer)
    })
