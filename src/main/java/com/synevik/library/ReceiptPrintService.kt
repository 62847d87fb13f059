/*
 * Sends receipt and invoice-memo print jobs to an ESC/POS printer and reports the printer's
 * progress to the user as toasts. Each print method acts only when the config's modelType is
 * "escpos". It picks a print mode from the legacy flag and content type, gets the connected
 * printer, renders content through the template service, and passes it to the printer helper or
 * the legacy printer. That step returns a Flow of Int status codes, which an inner collector turns
 * into toasts or a disconnect on the main thread. Any exception from rendering, sending or
 * collecting is printed and ends in one print_failed toast.
 */
package com.synevik.library

import android.content.Context
import android.widget.Toast
import com.eldevio.pos.common.model.InvoiceMemo
import com.eldevio.pos.common.model.PrinterConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The context serves every toast and string lookup, including those in the inner collectors, which
 * reach it through the enclosing instance.
 */
open class ReceiptPrintService(
    val applicationContext: Context,
    private val escPosPrinterService: EscPosPrinterHelper,
    private val escPosTemplateService: EscPosTemplateService,
    private val legacyPrinterService: ReceiptPrinter,
) {

    /**
     * Prints a receipt, a KOT, or both for one ReceiptData, suspending until the status flow
     * completes. It returns early, with no feedback, when no printer is connected.
     */
    suspend fun printReceiptUsingTemplate(
        printerConfig: PrinterConfig,
        data: ReceiptData
    ) {
        // Any modelType other than "escpos" matches no branch, so the call does nothing and shows
        // no toast.
        when (printerConfig.modelType) {
            "escpos" -> {
                try {
                    // isLegacyMode is checked first, so it overrides printContentType: legacy true
                    // with "graphical" gives TEXT_LEGACY. The comparisons are exact string
                    // matches, so "Graphical" falls through to TEXT.
                    val resolvedMode = when {
                        printerConfig.isLegacyMode -> PrintMode.TEXT_LEGACY
                        printerConfig.printContentType == "graphical" -> PrintMode.GRAPHICAL
                        printerConfig.printContentType == "text" -> PrintMode.TEXT
                        else -> PrintMode.TEXT // Default fallback
                    }

                    // A null printer ends the call here. Nothing is printed and no status is
                    // collected, and because this is a plain return rather than an exception, no
                    // failure toast appears.
                    val printerContext = escPosPrinterService.getConnectedPrinter(printerConfig)
                        ?: return

                    // All three branches produce a Flow<Int> of status codes, so one collector
                    // below handles every mode.
                    val printResponse: Flow<Int> = when (resolvedMode) {
                        PrintMode.GRAPHICAL -> {
                            // Each part is rendered only when its flag is set. With printReceipt
                            // and printKot both false, both bitmaps are null and only the logo and
                            // cash box commands reach the helper.
                            val printableBitmap =
                                if (printerConfig.printReceipt)
                                    escPosTemplateService.buildReceiptBitmap(printerContext, data)
                                else null
                            val kotBitmap =
                                if (printerConfig.printKot)
                                    escPosTemplateService.buildKotBitmap(printerContext, data)
                                else null
                            // The logo comes from the receipt data, and the cash box commands are
                            // converted from the config on every call.
                            escPosPrinterService.printImageAsync(
                                printerContext,
                                data.logoBitmap,
                                printableBitmap,
                                kotBitmap,
                                printerConfig.cashBoxCommandsToByteArray()
                            )
                        }

                        PrintMode.TEXT -> {
                            // The receipt text is built only when printReceipt is set; otherwise
                            // null is passed.
                            val printableContent =
                                if (printerConfig.printReceipt)
                                    escPosTemplateService.buildReceiptText(
                                        printerContext,
                                        data,
                                        resolvedMode
                                    )
                                else null
                            val kotContent =
                                if (printerConfig.printKot)
                                    escPosTemplateService.buildKotText(printerContext, data)
                                else null
                            escPosPrinterService.printAsync(
                                printerContext,
                                data.logoBitmap,
                                printableContent,
                                kotContent,
                                printerConfig.cashBoxCommandsToByteArray()
                            )
                        }

                        // The legacy printer takes the whole config and data and formats them
                        // itself, so the template service is not used on this path.
                        PrintMode.TEXT_LEGACY -> legacyPrinterService.printByConnectionType(printerContext, printerConfig, data)
                    }
                    // collect suspends until the flow completes, so this try block also catches
                    // exceptions raised while the flow runs or while the collector handles a code.
                    val statusCollector = ReceiptStatusCollector(printerContext)
                    printResponse.collect(statusCollector)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The toast is shown from the main thread even when the caller runs on a
                    // background dispatcher.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.print_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Prints an invoice memo as one bitmap built from the estimate items and the given text
     * fields. Unlike a receipt it has no logo or KOT part, and only graphical mode is supported.
     */
    suspend fun printInvoiceMemoUsingTemplate(
        printerConfig: PrinterConfig,
        receiptItems: EstimateOptions,
        title: String,
        subtitle: String,
        header: String,
        footer: String,
        note: String,
        reference: String,
        memo: InvoiceMemo
    ) {
        when (printerConfig.modelType) {
            "escpos" -> {
                try {
                    // This gives the same precedence as the receipt path, reached by overriding
                    // afterwards: if isLegacyMode is set, the mode becomes TEXT_LEGACY whatever
                    // the content type.
                    var resolvedMode = when {
                        printerConfig.printContentType == "graphical" -> PrintMode.GRAPHICAL
                        printerConfig.printContentType == "text" -> PrintMode.TEXT
                        else -> PrintMode.TEXT // Default fallback
                    }

                    if (printerConfig.isLegacyMode) {
                        resolvedMode = PrintMode.TEXT_LEGACY
                    }

                    // As with receipts, no connected printer means a silent return with no toast.
                    val printerContext = escPosPrinterService.getConnectedPrinter(printerConfig)
                        ?: return

                    // Text and legacy modes throw inside the try block. A memo sent to a printer
                    // configured for text therefore ends in the print_failed toast, not a crash.
                    when (resolvedMode) {
                        PrintMode.GRAPHICAL -> {
                            val printableBitmap =
                                escPosTemplateService.buildInvoiceMemoBitmap(
                                    printerContext,
                                    receiptItems,
                                    title, subtitle, header, footer, note, reference, memo
                                )
                            // The null logo and null KOT slots mean only the memo bitmap and the
                            // cash box commands are sent.
                            val printResponseLegacy = escPosPrinterService.printImageAsync(
                                printerContext,
                                null,
                                printableBitmap,
                                null,
                                printerConfig.cashBoxCommandsToByteArray()
                            )
                            // The collector is created inside this branch because it is the only
                            // branch that yields a status flow.
                            val statusCollector = InvoiceMemoStatusCollector(printerContext)
                            printResponseLegacy.collect(statusCollector)
                        }

                        PrintMode.TEXT -> {
                            throw IllegalStateException("Printing only supported in Graphical Mode")
                        }

                        PrintMode.TEXT_LEGACY -> throw IllegalStateException("Printing only supported in Graphical Mode")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.print_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /** printInvoiceMemoUsingTemplate under the name the invoice memo list calls it by. */
    suspend fun print(
        printerConfig: PrinterConfig,
        receiptItems: EstimateOptions,
        title: String,
        subtitle: String,
        header: String,
        footer: String,
        note: String,
        reference: String,
        memo: InvoiceMemo
    ) = printInvoiceMemoUsingTemplate(printerConfig, receiptItems, title, subtitle, header, footer, note, reference, memo)

    /**
     * Turns each status code from a memo print flow into user feedback and ignores codes not
     * listed. Its mapping matches ReceiptStatusCollector code for code.
     */
    inner class InvoiceMemoStatusCollector(private val printerContext: PrinterContext) : FlowCollector<Int> {
        // Each code is handled on the main dispatcher. Flow collection is sequential, so codes are
        // processed one at a time in the order they are emitted.
        override suspend fun emit(value: Int) {
            withContext(Dispatchers.Main) {
                // Status codes emitted by the printer's print flow
                when (value) {
                    // Code 1 prints a marker number and closes the connection without a toast.
                    // When connection is null, nothing is closed.
                    1 -> {
                        println(90006)
                        printerContext.connection?.disconnect()
                    }

                    // Codes 2 to 5 each show one paper-state message and leave the connection
                    // open.
                    2 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_jam),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    3 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_has_been_taken),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    4 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_eject),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    5 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_not_ready),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Codes 101 to 103 print a marker number and show an error toast but do not
                    // disconnect. Only code 1 closes the connection.
                    101 -> {
                        println(90002)
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.connection_lost_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    102 -> {
                        println(90003)
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.printer_connection_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    103 -> {
                        println(90004)
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.printer_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Code 104 shows literal text rather than looking up a string resource.
                    104 -> {
                        println(90005)
                        Toast.makeText(
                            applicationContext,
                            "Printing completed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Uses the same code mapping for receipt flows. One instance is created per print call and
     * bound to that call's printerContext, so code 1 disconnects the printer that call used.
     */
    inner class ReceiptStatusCollector(private val printerContext: PrinterContext) : FlowCollector<Int> {
        /**
         * Switches to the main dispatcher for every code, because each branch either shows a toast
         * or touches the connection.
         */
        override suspend fun emit(value: Int) {
            withContext(Dispatchers.Main) {
                // Status codes emitted by the printer's print flow
                when (value) {
                    // Code 1 is the only code that closes the connection, so after codes 2 to 5 or
                    // 101 to 104 the connection stays as it was.
                    1 -> {
                        println(90006)
                        printerContext.connection?.disconnect()
                    }

                    2 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_jam),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    3 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_has_been_taken),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    4 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_eject),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    5 -> {
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.paper_not_ready),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    101 -> {
                        println(90002)
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.connection_lost_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    102 -> {
                        println(90003)
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.printer_connection_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    103 -> {
                        println(90004)
                        Toast.makeText(
                            applicationContext,
                            applicationContext.getString(StringRes.printer_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    104 -> {
                        println(90005)
                        Toast.makeText(
                            applicationContext,
                            "Printing completed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {}
                }
            }
        }

    }
}
