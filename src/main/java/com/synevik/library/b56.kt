package com.synevik.library

import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.Sale

/** ReceiptData under the short name a caller types it with. */
typealias do6 = ReceiptData

/**
 * ReceiptTemplateHelper under the short name its callers use: d builds what a sale's receipt
 * prints, f a sample receipt for a test print.
 */
class b56(val helper: ReceiptTemplateHelper) {

    suspend fun d(printerConfig: PrinterConfig, sale: Sale): ReceiptData =
        helper.getReceiptPrintTemplate(printerConfig, sale)

    suspend fun f(business: Business, printerConfig: PrinterConfig): ReceiptData =
        helper.getSampleSaleReceipt(business, printerConfig)
}
