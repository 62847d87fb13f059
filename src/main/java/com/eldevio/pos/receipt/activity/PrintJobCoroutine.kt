/*
 * Runs one print job for a chosen PrinterConfig. A modelType of "default" goes to
 * activity.printerA4(). Any other model builds a template with receiptTemplateHelper.d from the
 * config and activity.sale, then passes both to receiptPrintService.c.
 */
package com.eldevio.pos.receipt.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.eldevio.pos.common.model.PrinterConfig

internal class PrintJobCoroutine(
    private val config: PrinterConfig,
    private val activity: ReceiptActivity
) {
    suspend fun run() {
        // The comparison is exact and case-sensitive, so "Default" takes the other branch.
        if (config.modelType == "default") {
            activity.printerA4()
        } else {
            try {
                val template = activity.receiptTemplateHelper
                    .d(config, activity.sale)
                activity.receiptPrintService.c(config, template)
            } catch (e: Exception) {
                e.printStackTrace()
                // Report the failure on the main thread
                withContext(Dispatchers.Main) {
                    ShowPrintToastCoroutine(activity).run()
                }
            }
        }
    }
}
