package com.synevik.library

import android.graphics.Bitmap
import com.eldevio.pos.common.model.InvoiceMemo

/**
 * The printer content the app can build while ReceiptContentBuilder cannot compile (it also needs
 * ReceiptHtmlBuilder and InvoiceReceiptRenderer): receipts and kitchen tickets as formatted text,
 * by ReceiptFormatter. Images (graphical printers, invoice memos) are refused with an exception,
 * which the print services report as a failed print. InterimAppComponent hands it to r46; it goes
 * when ReceiptContentBuilder lands.
 */
class TextReceiptContent(private val receiptFormatter: ReceiptFormatter) : EscPosTemplateService {

    override fun buildReceiptText(printer: PrinterContext, data: ReceiptData, mode: PrintMode): String =
        receiptFormatter.printReceipt(printer, data)

    override fun buildKotText(printer: PrinterContext, data: ReceiptData): String =
        receiptFormatter.buildItemListReceipt(printer, data)

    override fun buildReceiptBitmap(printer: PrinterContext, data: ReceiptData): Bitmap? =
        throw IllegalStateException(NO_IMAGES)

    override fun buildKotBitmap(printer: PrinterContext, data: ReceiptData): Bitmap? =
        throw IllegalStateException(NO_IMAGES)

    override fun buildInvoiceMemoBitmap(
        printer: PrinterContext,
        options: EstimateOptions,
        storeTitle: String,
        storeAddress: String,
        storePhone: String,
        storeWebsite: String,
        storeTaxLine: String,
        currencySymbol: String,
        memo: InvoiceMemo
    ): Bitmap? = throw IllegalStateException(NO_IMAGES)

    private companion object {
        const val NO_IMAGES = "Printing images needs ReceiptHtmlBuilder, which is not in the build yet"
    }
}
