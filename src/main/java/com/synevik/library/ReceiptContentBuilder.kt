package com.synevik.library

import android.graphics.Bitmap
import com.eldevio.pos.common.model.InvoiceMemo

/**
 * Builds what an ESC/POS printer prints (EscPosTemplateService): the receipt and the kitchen
 * ticket (KOT) as images rendered from HTML (ReceiptHtmlBuilder) or as formatted text
 * (ReceiptFormatter), and invoice memos as images (InvoiceReceiptRenderer), each sized for the
 * printer.
 */
class ReceiptContentBuilder(
    private val receiptHtmlBuilder: ReceiptHtmlBuilder,
    private val invoiceReceiptRenderer: InvoiceReceiptRenderer,
    private val receiptFormatter: ReceiptFormatter,
    private val receiptRenderer: ReceiptRenderer
) : EscPosTemplateService {

    override fun buildReceiptBitmap(printer: PrinterContext, data: ReceiptData): Bitmap? =
        receiptHtmlBuilder.renderReceiptBitmap(printer, data)

    /** The kitchen ticket: bill number, table, cashier, date, customer and the items. */
    override fun buildKotBitmap(printer: PrinterContext, data: ReceiptData): Bitmap? =
        receiptHtmlBuilder.renderCompactReceiptBitmap(printer, data)

    /** The receipt as formatted text ([L]/[C]/[R] markup); the mode is TEXT here. */
    override fun buildReceiptText(printer: PrinterContext, data: ReceiptData, mode: PrintMode): String =
        receiptFormatter.printReceipt(printer, data)

    override fun buildKotText(printer: PrinterContext, data: ReceiptData): String =
        receiptFormatter.buildItemListReceipt(printer, data)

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
    ): Bitmap? = invoiceReceiptRenderer.renderReceipt(
        printer, options, storeTitle, storeAddress, storePhone, storeWebsite, storeTaxLine,
        currencySymbol, memo
    )
}
