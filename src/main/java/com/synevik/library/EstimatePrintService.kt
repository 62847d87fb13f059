/*
 * Prints an estimate on an ESC/POS printer. It builds an ordered list of commands: an optional
 * bitmap, the body rendered as an image or as text, a receipt end and cash-box bytes. It then gets
 * a connected printer from the helper and sends the commands. The printer returns a flow of
 * integer status codes. `StatusCollector` consumes each code on the main thread, calls the
 * printer's listener or shows a toast, and `printEstimate` suspends until the flow ends. Configs
 * whose model type is not `"escpos"` are ignored.
 */
package com.synevik.library

import android.content.Context
import android.widget.Toast
import com.eldevio.pos.common.model.PrinterConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class EstimatePrintService(
    private val applicationContext: Context,
    private val escPosPrinterService: EscPosPrinterHelper,
    private val estimatePrintTemplate: ReceiptRenderer,
    private val receiptGraphical: ReceiptHtmlBuilder
) {
    /**
     * Maps each emitted status code to UI feedback. Code 1 notifies the printer's `printListener`.
     * Codes 2–5 and 101–103 show their string resources. Code 104 shows a fixed completion
     * message, and any other code is ignored.
     */
    private inner class StatusCollector(private val printer: PrinterContext) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The listener and the toasts run on `Dispatchers.Main`, whatever dispatcher the
            // status flow emits on.
            withContext(Dispatchers.Main) {
                when (value) {
                    1 -> {
                        printer.printListener?.onPrinting()
                    }

                    2 -> {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.printStatus2Message),
                            Toast.LENGTH_SHORT
                        ).show() ?: Unit
                    }

                    3 -> {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.printStatus3Message),
                            Toast.LENGTH_SHORT
                        ).show() ?: Unit
                    }
                    4 -> {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.printStatus4Message),
                            Toast.LENGTH_SHORT
                        ).show() ?: Unit
                    }
                    5 -> {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.printStatus5Message),
                            Toast.LENGTH_SHORT
                        ).show() ?: Unit
                    }
                    101 -> {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.printStatus101Message),
                            Toast.LENGTH_SHORT
                        ).show() ?: Unit
                    }
                    102 -> {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.printStatus102Message),
                            Toast.LENGTH_SHORT
                        ).show() ?: Unit
                    }
                    103 -> {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.printStatus103Message),
                            Toast.LENGTH_SHORT
                        ).show() ?: Unit
                    }
                    104 ->
                        Toast.makeText(context, "Printing completed", Toast.LENGTH_SHORT).show() ?: Unit

                    else -> {}
                }
            }
        }
    }

    /**
     * Returns the application context passed to the constructor, which `StatusCollector` uses for
     * toasts and strings.
     */
    val context: Context
        get() = applicationContext

    /**
     * The commands are added in a fixed order, so the optional bitmap prints first and the
     * cash-box command goes last, after the receipt end.
     */
    suspend fun printEstimate(config: PrinterConfig, estimate: EstimateInfo) {
        if (config.modelType != "escpos") {
            return
        }

        val segments = mutableListOf<PrintCommand>()

        // Add the estimate's bitmap if present
        estimate.bitmap?.let {
            segments.add(PrintableBitmap(it))
        }

        // Get print content type
        val printContentType = when (config.printContentType) {
            "graphical" -> PrintContentType.GRAPHICAL
            "text" -> PrintContentType.TEXT
            else -> PrintContentType.TEXT
        }

        // Handle text or graphical content
        when (printContentType) {
            PrintContentType.GRAPHICAL -> {
                val availableWidth = BitmapScaler().mmToPixels(
                    config.printWidthInMm,
                    config.printerDpi
                )
                // Rounds the width up to the next multiple of 8; for example, 380 px becomes
                // 384.
                val adjustedWidth = (availableWidth + 7) / 8 * 8
                // If rendering returns null, no body command is added, but the end and cash-box
                // commands are still sent.
                val renderedBitmap = estimatePrintTemplate.renderBitmap(estimate, adjustedWidth)
                renderedBitmap?.let { bitmap ->
                    segments.add(GraphicalPrintCommand(bitmap))
                }
            }
            PrintContentType.TEXT -> {
                // The text is laid out to the printer's configured characters per line.
                val receiptText = estimatePrintTemplate.renderText(estimate, config.printerCharactersPerLine)
                segments.add(TextPrintCommand(receiptText))
            }
        }

        segments.add(ReceiptEndCommand())

        // Add cashbox commands
        val cashboxBytes = config.cashBoxCommandsToByteArray()
        segments.add(CashBoxCommand(cashboxBytes))

        // The try block covers connecting, sending and collecting, so a failure at any of these
        // steps is logged and reported with one error toast.
        try {
            // When no connected printer is returned, the method exits silently, without a toast.
            val printer = escPosPrinterService.getConnectedPrinter(config) ?: return
            val statusFlow = escPosPrinterService.printSegmentsAsync(printer, segments)

            // `collect` suspends until the status flow completes, and each code is handled in the
            // order it is emitted.
            statusFlow.collect(StatusCollector(printer))
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Toast.makeText(context, context.getString(StringRes.printErrorMessage), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
