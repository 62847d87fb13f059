package com.synevik.library

import android.content.Context
import com.eldevio.pos.common.model.PrinterConfig

/**
 * ReceiptPrintService under the short name the receipt and printer screens use: c prints a
 * receipt (and KOT) on an ESC/POS printer (printReceiptUsingTemplate).
 */
class r46(
    applicationContext: Context,
    escPosPrinterService: EscPosPrinterHelper,
    escPosTemplateService: EscPosTemplateService,
    legacyPrinterService: ReceiptPrinter
) : ReceiptPrintService(applicationContext, escPosPrinterService, escPosTemplateService, legacyPrinterService) {

    suspend fun c(printerConfig: PrinterConfig, data: ReceiptData) = printReceiptUsingTemplate(printerConfig, data)
}
