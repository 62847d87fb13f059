package com.synevik.library

import com.eldevio.pos.common.model.PrinterConfig

/**
 * PrinterSelectionListener under the short name its implementers use: they implement u0, which
 * the list calls as onPrinterSelected.
 */
interface yz4 : PrinterSelectionListener {
    fun u0(printer: PrinterConfig)

    override fun onPrinterSelected(printer: PrinterConfig) {
        u0(printer)
    }
}
