/*
 * Prepares and sends receipt and kitchen print jobs to ESC/POS printers, working through a queue
 * of printer configs one at a time. cachePrinterCommands only builds a cold flow; when
 * waitForCacheAndStartPrint collects it, the flow loads settings and receipt data, connects, and
 * pre-renders content into cachedPrint, and then startPrint prints that entry. printCurrent turns
 * the status codes from printReceipt into toasts, closes the connection and calls a continuation.
 * The continuation drops the head of the queue and calls runNextPrints, which rebuilds an entry
 * for the next printer from the shared receiptData. cachePrinterCommands must run first, because
 * printerCacheFlow is lateinit and later steps dereference receiptSettings and receiptData with
 * !!.
 */
package com.synevik.library

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.ReceiptPrintSettings
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.singleton.StateValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile

/**
 * legacyPrinterService is used only when a config has isLegacyMode set; every other print goes
 * through escPosPrinterService.
 */
class PrintController(
    val applicationContext: Context,
    val templateHelper: ReceiptTemplateHelper,
    // ESC/POS specific dependencies
    private val escPosPrinterService: EscPosPrinterHelper,
    val escPosTemplateService: EscPosTemplateService,
    private val legacyPrinterService: ReceiptPrinter, // Legacy printer service
) : lf5 {
    private val logTag = PrintController::class.java.simpleName

    /**
     * Set inside the cache flow; getPrinterCacheEntry dereferences it with !!, so the flow must
     * have run before any entry is built.
     */
    private var receiptSettings: ReceiptPrintSettings? = null
    /**
     * Receipt data is built once per sale and shared by every printer in the queue;
     * updateReceiptCommands mutates it in place.
     */
    private var receiptData: ReceiptData? = null
    /**
     * Entry for the printer given to cachePrinterCommands; it stays null if that preparation
     * failed.
     */
    var cachedPrint: CachedPrint? = null
    private lateinit var printerCacheFlow: Flow<CachedPrint?>
    /**
     * Becomes true after the flow has emitted or failed, so later calls print at once instead of
     * collecting the flow again.
     */
    var cacheReady = false

    /**
     * Returns null when no connection can be made and throws for non-escpos models, so callers
     * must handle both outcomes.
     */
    private suspend fun getPrinterCacheEntry(
        currentPrinter: PrinterConfig,
        receiptData: ReceiptData,
    ): CachedPrint? {
        // Create print settings using the template helper
        receiptData.printSettings = templateHelper.createPrintSettings(currentPrinter, receiptSettings!!)

        val cachedPrint = CachedPrint(currentPrinter, receiptData)

        // The check runs after the print settings have been written into receiptData, so a
        // rejected printer still changes the shared data.
        if (currentPrinter.modelType != "escpos") {
            throw IllegalStateException("Non escpos printers not supported")
        }

        val mode = when {
            currentPrinter.printContentType == "graphical" -> PrintMode.GRAPHICAL
            currentPrinter.printContentType == "text" -> PrintMode.TEXT
            else -> PrintMode.TEXT
        }

        // Try to connect to the ESC/POS printer using the helper
        val printer = escPosPrinterService.getConnectedPrinter(currentPrinter) ?: return null

        cachedPrint.printerContext = printer

        // Legacy entries keep no pre-rendered content, because the legacy service formats straight
        // from receiptData at print time.
        if (currentPrinter.isLegacyMode) {
            return cachedPrint
        }

        if (mode == PrintMode.GRAPHICAL) {
            // These flags are nullable, so null counts as off; a config with both flags off still
            // returns a connected entry with no content.
            if (currentPrinter.printReceipt == true) {
                cachedPrint.receiptBytes = escPosTemplateService.graphicalReceipt(printer, receiptData)
            }
            if (currentPrinter.printKot == true) {
                cachedPrint.kitchenBytes = escPosTemplateService.graphicalKitchen(printer, receiptData)
            }
        } else if (mode == PrintMode.TEXT) {
            if (currentPrinter.printReceipt == true) {
                cachedPrint.receiptText = escPosTemplateService.textReceipt(printer, receiptData, mode)
            }
            if (currentPrinter.printKot == true) {
                cachedPrint.kitchenText = escPosTemplateService.textKitchen(printer, receiptData)
            }
        }

        return cachedPrint
    }

    /**
     * Only builds the status flow; errors that happen while the flow is collected reach
     * printCurrent instead of this catch.
     */
    private suspend fun printReceipt(context: Context, cachedPrint: CachedPrint): Flow<Int> {
        if (cachedPrint.config.modelType != "escpos")
            throw IllegalStateException(context.getString(R.string.printer_model_unsupported))
        try {
            val receiptData = cachedPrint.receiptData
            val printerContext = cachedPrint.printerContext

            val mode = when {
                // Legacy mode is checked first and wins over printContentType, so a legacy config
                // always goes to the legacy service.
                cachedPrint.config.isLegacyMode -> PrintMode.TEXT_LEGACY
                cachedPrint.config.printContentType == "graphical" -> PrintMode.GRAPHICAL
                cachedPrint.config.printContentType == "text" -> PrintMode.TEXT
                else -> PrintMode.TEXT
            }

            // Use ESC/POS printer service with cached content
            return when (mode) {
                PrintMode.GRAPHICAL -> escPosPrinterService.printImageAsync(
                    printerContext!!,
                    receiptData.bitmap,
                    cachedPrint.logoBitmap,
                    cachedPrint.footerBitmap,
                    cachedPrint.config.cashBoxCommandsToByteArray()
                )

                PrintMode.TEXT -> escPosPrinterService.printAsync(
                    printerContext!!,
                    receiptData.bitmap,
                    cachedPrint.headerText,
                    cachedPrint.footerText,
                    cachedPrint.config.cashBoxCommandsToByteArray()
                )
                PrintMode.TEXT_LEGACY -> legacyPrinterService.printByConnectionType(
                    printerContext!!,
                    cachedPrint.config,
                    receiptData
                )

                else -> throw IllegalStateException("Print mode " + cachedPrint.config.printContentType + " is not supported by this version")
            }
        } catch (e: Exception) {
            // A missing printerContext fails here with a NullPointerException, which is rethrown
            // so printCurrent reports it and moves on.
            e.printStackTrace()
            throw e
        }
    }

    private suspend fun printCurrent(context : Context, cachedPrint: CachedPrint?, onDone: (suspend () -> Unit)?){
        // The done flag makes sure onDone runs at most once, whether the job ends through a status
        // code, an exception or the end of the flow.
        var done = false

        // onDone starts the next printer, so the rest of the queue runs nested inside this collect
        // call.
        val doClose: suspend () -> Unit = {
            cachedPrint?.printerContext?.connection?.close()
            onDone?.invoke()
            done = true
        }


        try{
            if(cachedPrint == null)
                throw IllegalStateException("Could not find printer")

            // Once doClose sets done, takeWhile drops any later statuses. For example, a 1 closes
            // the job, and the check after the try then skips a second close.
            printReceipt(context,cachedPrint)
                // only receiving printer events which are yet valid
                .takeWhile { !done }
                .collect { printerStatus ->
                    // 1 finishes the job, 2, 3 and 5 are failures that also end it, 101 to 104 only report progress
                    when (printerStatus) {
                        1 -> doClose()

                        2 -> {
                            showToast(context.getString(R.string.printer_status_no_printer))
                            doClose()
                        }
                        3 -> {
                            showToast(context.getString(R.string.printer_status_disconnected))
                            doClose()
                        }
                        5 -> {
                            showToast(context.getString(R.string.printer_status_encoding_fail))
                            doClose()
                        }

                        101 -> showToast(context.getString(R.string.printer_status_connecting, cachedPrint.config.name))
                        102 -> showToast(context.getString(R.string.printer_status_connected))
                        103 -> showToast(context.getString(R.string.printer_status_printing))
                        104 -> showToast(context.getString(R.string.printer_status_printed))
                    }
                }
        }catch (e:Exception){
            Log.e(logTag, "internal error while printing receipt",e)
            showToast(context.getString(R.string.print_receipt_fail))
            // If a terminal status already ran doClose, onDone is not called again here.
            if(!done)
                onDone?.invoke()
            done = true
        }
        // A flow that ends without a terminal status still closes the connection and moves on.
        if(!done)
            doClose()

    }


    /**
     * Worked queue [A, B], with A cached: startPrint prints A and drops it, this builds and prints
     * B and drops it, and the final call sees an empty list and returns.
     */
    suspend fun runNextPrints( context : Context,currentQueue : MutableList<PrinterConfig>, sale : Sale){
        if (currentQueue.isEmpty()) {
            return
        }

        val currentPrinter = currentQueue.first()

        var printerCacheEntry :CachedPrint? = null

        // Any failure here, including a null receiptData, leaves the entry null; printCurrent then
        // reports the printer as not found and still moves on to the next one.
        try{
            // re-cache the printer with updated sale
            printerCacheEntry = getPrinterCacheEntry(currentPrinter,receiptData!!)
        }catch (e:Exception){
            e.printStackTrace()
            showToast(context.getString(R.string.printer_connection_failed,currentPrinter.name))
        }

        printCurrent(context, printerCacheEntry, NextPrinterAction(currentQueue,this,context,sale)::runNextPrint)
    }

    private class NextPrinterAction(
        private val printers: MutableList<PrinterConfig>,
        private val printController: PrintController,
        private val context: Context,
        private val sale: Sale,
    ) {
        /**
         * Removes the printer that was just printed, so the list must still hold it at index 0.
         */
        suspend fun runNextPrint(){
            printers.removeAt(0)
            printController.runNextPrints(context,printers,sale)
        }
    }


    /**
     * Expects printersToPrint to start with the printer that was cached, since the fallback action
     * removes index 0 after cachedPrint is printed.
     */
    private suspend fun startPrint(context: Context,printersToPrint : MutableList<PrinterConfig>, sale: Sale){
        cachedPrint?.apply {
            // only change commands when payment is changed
            if(sale.state.cashReceivedAmount > sale.state.totalAmount)
                updateReceiptCommands(this,sale)
        }
        printCurrent(context,cachedPrint,NextPrinterFallbackAction(printersToPrint,this,context,sale)::runNextFallbackPrint)
    }

    private class NextPrinterFallbackAction(
        private val printers: MutableList<PrinterConfig>,
        private val printController: PrintController,
        private val context: Context,
        private val sale: Sale,
    ) {
        suspend fun runNextFallbackPrint(){
            printers.removeAt(0)
            printController.runNextPrints(context,printers,sale)
        }
    }

    private suspend fun updateReceiptCommands(cachedPrint: CachedPrint, sale: Sale){
        // The sale copy is stored before the legacy check, so legacy entries get the new sale even
        // though their content is not rebuilt.
        receiptData!!.updateSale(sale.clone())

        val mode = when {
            cachedPrint.config.isLegacyMode -> return
            cachedPrint.config.printContentType == "graphical" -> PrintMode.GRAPHICAL
            cachedPrint.config.printContentType == "text" -> PrintMode.TEXT
            else -> PrintMode.TEXT
        }

        //lets regenerate receipt commands
        withContext(Dispatchers.Default){
            // Graphical bytes are rebuilt only when a logo bitmap exists, and text only when
            // header text exists.
            if (cachedPrint.printerContext != null && cachedPrint.logoBitmap != null) {
                cachedPrint.receiptBytes = escPosTemplateService.graphicalReceipt(cachedPrint.printerContext!!,cachedPrint.receiptData)
            }

            if (cachedPrint.printerContext != null && cachedPrint.headerText != null) {
                cachedPrint.receiptText = escPosTemplateService.textReceipt(cachedPrint.printerContext!!, cachedPrint.receiptData, mode)
            }
        }

    }

    suspend fun cachePrinterCommands(context: Context,printer: PrinterConfig, sale: Sale){
        // Nothing runs until the flow is collected, and each collection repeats all of the
        // preparation.
        printerCacheFlow = flow {
            receiptSettings =
                checkNotNull(StateValue.businessValue) { "Business value is null" }.receiptPrintSettings ?: ReceiptPrintSettings()

            // Generate receipt print data using the template helper
            receiptData = templateHelper.getReceiptPrintTemplate(printer, sale)
            cachedPrint = getPrinterCacheEntry(printer, receiptData!!)
            emit(cachedPrint)
            // This runs only after emit returns, which means after the collector's startPrint has
            // finished.
            cacheReady = true
        }.catch { e ->
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    applicationContext,
                    context.getString(R.string.printer_connection_failed,printer.name),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // A failed preparation emits nothing but still marks the cache as ready, so later
            // calls go straight to startPrint.
            cacheReady = true
        }
    }

    suspend fun waitForCacheAndStartPrint(context: Context,currentQueue : MutableList<PrinterConfig>, sale: Sale) {
        // if receipt printer commands are cached
        if (cacheReady) {
            // cachedPrint may be null here, in which case printCurrent reports the failure and
            // moves on to the rest of the queue.
            startPrint(context,currentQueue, sale)
            return
        }

        try {
            // Collecting here runs the whole preparation now and prints from inside emit.
            printerCacheFlow.collect{
                startPrint(context,currentQueue, sale)
            }
        }catch (e:Exception){
            startPrint(context,currentQueue, sale)
        }
    }

    /** cachePrinterCommands under the name the status screen calls (lf5). */
    override suspend fun i(context: Context, printer: PrinterConfig, sale: Sale) =
        cachePrinterCommands(context, printer, sale)

    /** waitForCacheAndStartPrint under the name the status screen calls (lf5). */
    override suspend fun w(context: Context, printers: MutableList<PrinterConfig>, sale: Sale) =
        waitForCacheAndStartPrint(context, printers, sale)

    private suspend fun showToast(message:String){
        // The toast is created and shown on the main dispatcher, because these callers may be
        // running on other dispatchers.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                applicationContext,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
