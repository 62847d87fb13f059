package com.synevik.library

import android.graphics.Bitmap
import com.eldevio.pos.common.model.InvoiceMemo

/**
 * What an ESC/POS printer prints, built for that printer: the receipt and the kitchen ticket
 * (KOT) as images or as formatted text ([L]/[C]/[R] markup), and invoice memos as images.
 * ReceiptContentBuilder builds them (the app's graph hands it wherever this is asked for).
 */
interface EscPosTemplateService {

    fun buildReceiptBitmap(printer: PrinterContext, data: ReceiptData): Bitmap?

    fun buildKotBitmap(printer: PrinterContext, data: ReceiptData): Bitmap?

    fun buildReceiptText(printer: PrinterContext, data: ReceiptData, mode: PrintMode): String

    fun buildKotText(printer: PrinterContext, data: ReceiptData): String

    /** A memo: printer, options, store title, address, phone, website, tax line, currency, memo. */
    fun buildInvoiceMemoBitmap(
        printer: PrinterContext,
        options: EstimateOptions,
        storeTitle: String,
        storeAddress: String,
        storePhone: String,
        storeWebsite: String,
        storeTaxLine: String,
        currencySymbol: String,
        memo: InvoiceMemo
    ): Bitmap?

    /** The names PrintController uses for the same four. */
    fun graphicalReceipt(printer: PrinterContext, data: ReceiptData): Bitmap? = buildReceiptBitmap(printer, data)

    fun graphicalKitchen(printer: PrinterContext, data: ReceiptData): Bitmap? = buildKotBitmap(printer, data)

    fun textReceipt(printer: PrinterContext, data: ReceiptData, mode: PrintMode): String =
        buildReceiptText(printer, data, mode)

    fun textKitchen(printer: PrinterContext, data: ReceiptData): String = buildKotText(printer, data)
}
