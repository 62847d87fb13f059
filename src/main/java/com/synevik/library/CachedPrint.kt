package com.synevik.library

import android.graphics.Bitmap
import com.eldevio.pos.common.model.PrinterConfig

/**
 * What PrintController prepares for one printer before the sale is paid: the connected printer
 * and the receipt and kitchen ticket already built, as images (graphical printers) or as
 * formatted text (text printers). Callers read the receipt image as logoBitmap, the kitchen image
 * as footerBitmap, the receipt text as headerText and the kitchen text as footerText.
 */
class CachedPrint(
    val config: PrinterConfig,
    val receiptData: ReceiptData
) {
    var printerContext: PrinterContext? = null
    var receiptBytes: Bitmap? = null
    var kitchenBytes: Bitmap? = null
    var receiptText: String? = null
    var kitchenText: String? = null

    val logoBitmap: Bitmap?
        get() = receiptBytes

    val footerBitmap: Bitmap?
        get() = kitchenBytes

    val headerText: String?
        get() = receiptText

    val footerText: String?
        get() = kitchenText
}
