/*
 * Reacts to a chosen PrinterConfig by dismissing the dialog and then printing on an IO coroutine.
 * A "default" model type goes to activity.printerA4. Any other type builds print data from the
 * template helper and the sale and sends it to the print service.
 */
package com.eldevio.pos.receiptsaudi.activity

import com.synevik.library.b56
import com.synevik.library.do6
import com.synevik.library.gb4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import com.synevik.library.r46
import com.synevik.library.yz4
import com.eldevio.pos.common.model.PrinterConfig

// Handle printer selection
class PrinterSelectionListener(private val dialog: gb4, private val activity: ReceiptActivity) : yz4 {
    override fun u0(config: PrinterConfig) {
        dialog.dismiss()
        GlobalScope.launch(Dispatchers.IO, block = {
            if ("default" == config.modelType) {
                activity.printerA4()
                return@launch
            }
            val templateHelper: b56 = activity.receiptTemplateHelper
            val printData: do6 = templateHelper.d(config, activity.sale)
            val printService: r46 = activity.receiptPrintService
            printService.c(config, printData)
        })
    }
}
