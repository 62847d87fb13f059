/*
 * Suspending step that stores the result of activity.savedPrinters.a() in the shared variantRef
 * holder, passes the same list to printerAdapter.Q, then registers through R a
 * PrinterSelectionListener bound to dialog and the activity.
 */
package com.eldevio.pos.receiptsaudi.activity

import com.synevik.library.gb4
import com.synevik.library.i66
import com.synevik.library.kg5
import com.eldevio.pos.common.model.PrinterConfig

// Coroutine for printDialog
class PrintDialogCoroutine(
    private val variantRef: i66<List<PrinterConfig>>,
    private val activity: ReceiptActivity,
    private val printerAdapter: kg5,
    private val dialog: gb4
) {
    suspend fun run() {
        variantRef.a = activity.savedPrinters.a()
        printerAdapter.Q(variantRef.a)
        printerAdapter.R(PrinterSelectionListener(dialog, activity))
    }
}
