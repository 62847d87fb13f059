/*
 * Selection callback that closes dialog, then launches PrintJobCoroutine for the picked config on
 * Dispatchers.IO.
 */
package com.eldevio.pos.receipt.activity

import com.synevik.library.gb4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import com.synevik.library.yz4
import com.eldevio.pos.common.model.PrinterConfig

internal class PrinterSelectListener(
    private val dialog: gb4,
    private val activity: ReceiptActivity
) : yz4 {
    override fun u0(config: PrinterConfig) {
        dialog.dismiss()
        // GlobalScope ties the job to no lifecycle, so the print job keeps running after the
        // dialog closes or the activity finishes.
        GlobalScope.launch(
            Dispatchers.IO
        ) { PrintJobCoroutine(config, activity).run() }
    }
}
