package com.synevik.library

import android.content.Context
import com.eldevio.pos.common.model.PrinterConfig

/** PrinterListAdapter under the short name its callers use, with the members they call. */
class kg5(context: Context, printers: List<PrinterConfig>) : PrinterListAdapter(context, printers) {

    fun Q(printers: List<PrinterConfig>?) = setPrinters(printers)

    fun R(listener: yz4) = setPrinterListener(listener)

    fun S() = clearPrinters()

    fun W(enabled: Boolean, dialog: PrinterBottomSheet?) = setSelectionMode(enabled, dialog)
}
