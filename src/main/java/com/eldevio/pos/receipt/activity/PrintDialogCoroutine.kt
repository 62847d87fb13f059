/*
 * Loads activity.savedPrinters.a() into the shared savedList holder and passes that list to
 * adapter.Q. It then gives adapter.R a PrinterSelectListener bound to the same dialog and
 * activity.
 */
package com.eldevio.pos.receipt.activity

import com.synevik.library.gb4
import com.synevik.library.i66
import com.synevik.library.kg5
import com.eldevio.pos.common.model.PrinterConfig

internal class PrintDialogCoroutine(
    private val savedList: i66<List<PrinterConfig>>,
    private val activity: ReceiptActivity,
    private val adapter: kg5,
    private val dialog: gb4
) {
    suspend fun run() {
        // savedList.a is written before adapter.Q reads it, so the holder and the adapter refer to
        // the same list.
        savedList.a = activity.savedPrinters.a()
        adapter.Q(savedList.a)
        adapter.R(PrinterSelectListener(dialog, activity))
    }
}
