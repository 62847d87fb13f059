package com.synevik.library

import com.eldevio.pos.common.model.PrinterConfig

/** Told which printer was picked in a printer list. */
interface PrinterSelectionListener {
    fun onPrinterSelected(printer: PrinterConfig)
}

/** The dialog a printer list is shown in, when it is shown as a picker. */
typealias PrinterBottomSheet = gb4
