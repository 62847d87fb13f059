package com.synevik.library

import android.content.Context
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.Sale

/**
 * The status screen's receipt printing (DaggerAppComponent gives it the PrintController): i()
 * prepares a printer's receipt of the sale ahead, w() prints the sale on each printer given.
 * The PrintController takes this role once it is in the build.
 */
interface lf5 {
    /** cachePrinterCommands */
    suspend fun i(context: Context, printer: PrinterConfig, sale: Sale)

    /** waitForCacheAndStartPrint */
    suspend fun w(context: Context, printers: MutableList<PrinterConfig>, sale: Sale)
}
