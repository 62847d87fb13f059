/*
 * Turns a sale into ESC/POS output for a customer receipt and a kitchen ticket, and sends it over
 * Bluetooth or USB while reporting progress as a flow of integer status codes.
 * printByConnectionType chooses the transport from config.connectionMode. Each transport opens a
 * PrinterOutput, then calls printReceipt and/or printKitchenTicket, which write command bytes and
 * text lines to it strictly in order. The per-line helpers all end in alignLine, which pads a
 * label and an amount to the paper's column count. Money and decimal text comes from the injected
 * localeUtil, and UsbPrintSession is the PrinterOutput built on the USB path.
 */
package com.synevik.library

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Handler
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.model.SaleCharge
import com.eldevio.pos.common.model.SaleDiscount
import com.eldevio.pos.common.model.SaleItem
import com.eldevio.pos.common.model.SaleItemDiscount
import com.eldevio.pos.common.model.SaleItemTax
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosEncodingException
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Keeps no state between calls beyond the three injected collaborators; every print method
 * receives its output, config and receipt as arguments.
 */
class ReceiptPrinter(
    private val context: Context,
    private val escPosPrinterService: EscPosPrinterHelper,
    private val localeUtil: LocaleUtil
) {

    /**
     * "#0.##" keeps at least one integer digit and at most two decimals and drops trailing zeros,
     * so 2.0 gives "2", 1.5 gives "1.5" and 0.333 gives "0.33"; the separators come from
     * Common.decimalFormatSymbols.
     */
    fun formatQuantity(qty: Double): String {
        val format = DecimalFormat("#0.##", Common.decimalFormatSymbols)
        return format.format(qty)
    }

    private fun chargeLine(charge: SaleCharge, width: Int): String {
        // An empty name falls back to chargeId so the line never starts with a bare parenthesis.
        val name = if (charge.name.isNotEmpty()) charge.name else charge.chargeId
        // The label shows the configured rate or fixed value as it stands, while the printed
        // amount is the computed charge.amount; for example a 10% charge named Service reads
        // "Service (10%)" plus its amount, with the rate written out by its own string form.
        val label = if (charge.isPercentage) {
            "$name (${charge.value}%)"
        } else {
            "$name (${charge.value})"
        }
        val amount = charge.amount
        return amountLine(label, amount, width)
    }

    private fun discountLine(discount: SaleDiscount, width: Int): String {
        var nameValue = if (discount.name.isNotEmpty()) discount.name else "Discount"
        nameValue += if (discount.isPercentage) {
            " (${discount.value}%)"
        } else {
            " (${discount.value})"
        }
        // Negated so a sale discount prints as a deduction; an amount of 5.0 is formatted as
        // formatMoney(-5.0).
        val amount = -1 * discount.amount
        return amountLine(nameValue, amount, width)
    }

    /**
     * Builds the indented "  - " line under an item; unlike discountLine it formats both the rate
     * and the amount itself and calls alignLine directly instead of amountLine.
     */
    private fun itemDiscountLine(
        item: SaleItem,
        discount: SaleItemDiscount,
        width: Int
    ): String {
        var nameValue = if (discount.name.isNotEmpty()) discount.name else "Disc"
        if (item.title.isNotEmpty()) {
            // Appended with no space before the dash: discount "Promo" on item "Tea" at 10% gives
            // "  - Promo- Tea (10%)".
            nameValue += "- ${item.title}"
        }
        nameValue += if (discount.isPercentage) {
            " (${localeUtil.formatDecimal(discount.value)}%)"
        } else {
            // The fixed value and the amount each get their own options with currency and grouping
            // turned off, so the number is printed bare.
            val t = NumberFormatOptions()
            t.showCurrency = false
            t.useGrouping = false
            " (${localeUtil.formatMoneyCompact(discount.value, t)})"
        }
        val amount = -1 * discount.amount
        val t = NumberFormatOptions()
        t.useGrouping = false
        t.showCurrency = false
        nameValue = "  - $nameValue"
        return alignLine(nameValue, localeUtil.formatMoneyCompact(amount, t), width)
    }

    private fun taxLine(item: SaleItem, tax: SaleItemTax, width: Int): String {
        // The label text comes entirely from the item, which is given localeUtil to format the
        // tax.
        val name = item.getItemTaxShortDescription(tax, localeUtil)
        return amountLine(name, tax.amount, width)
    }

    /**
     * width is the paper width in mm: 80 or more gives 48 columns, anything less gives 32.
     */
    private fun alignLine(one: String, two: String, width: Int): String {
        val lineWidth = if (width >= 80) 48 else 32

        var fillLine = lineWidth
        // When the two texts together reach the line width, padding runs to the next whole
        // multiple of the width so the amount ends at the right edge of the last wrapped row. With
        // 32 columns, 30 + 8 = 38 gives 32 * (38 / 32 + 1) = 64, so 26 spaces; exactly 32
        // characters gives 64, so 32 spaces.
        if ((one.length + two.length) >= lineWidth) {
            fillLine = lineWidth * ((one.length + two.length) / lineWidth + 1)
        }

        var spaces = ""
        // For a line that fits, this fills it to exactly lineWidth: 10 + 6 characters on 32
        // columns get 16 spaces.
        for (i in 0 until fillLine - (one.length + two.length)) {
            spaces += " "
        }
        return "$one$spaces$two"
    }


    private fun amountLine(name: String, amount: Double, width: Int): String {
        // Every money line built this way is padded to the full line width with the formatted
        // amount at its right end.
        return alignLine(name, localeUtil.formatMoney(amount), width)
    }

    /**
     * Prints a ticket with names, quantities and modifiers but no prices: a centered bold bill
     * label, then cashier, date and table, an optional customer block, the items, and a cut.
     */
    fun printKitchenTicket(print: PrinterOutput, config: PrinterConfig, receipt: ReceiptData) {
        val options = receipt.options
        val sale = receipt.sale

        print.write(EscPosCommands.INIT)
        print.write(EscPosCommands.ALIGN_CENTER)
        print.write(EscPosCommands.BOLD_ON)
        print.printLine(sale.state.bill, "")
        print.write(EscPosCommands.LF)
        print.write(EscPosCommands.BOLD_OFF)
        print.write(EscPosCommands.ALIGN_LEFT)
        // The cashier line needs both the option and a non-blank name.
        if (options.showCashier && !sale.state.cashierName.isNullOrBlank()) {
            print.printLine("by : " + sale.state.cashierName, "")
        }
        // Locale.US keeps the month abbreviation in English whatever the device locale is; the
        // pattern yields day, short month, two-digit year, hours and minutes.
        val formatter = SimpleDateFormat("dd MMM yy HH:mm", Locale.US)
        val date = formatter.format(sale.state.createdClientTs)
        print.printLine(date, "")
        if (sale.state.tableName.isNullOrBlank().not()) {
            print.write(EscPosCommands.LF)
            print.printLine("Table: " + sale.state.tableName, "")
        }
        // INIT returns the printer to its defaults, clearing the bold and alignment set above
        // before the customer block.
        print.write(EscPosCommands.INIT)
        // The block opens when a name exists, or when the phone is enabled and present; with only
        // a phone, "Customer: " prints with no name after it.
        if (sale.state.customerName.isNullOrEmpty().not() ||
            options.showCustomerPhone && sale.state.customerPhoneWithCode.isNullOrEmpty().not()
        ) {
            print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
            if (sale.state.customerName.isNullOrEmpty().not()) {
                print.printLine("Customer: " + sale.state.customerName, "")
            } else {
                print.printLine("Customer: ", "")
            }
            // The phone prints here only when it is present and showCustomerPhone is set.
            if (options.showCustomerPhone && sale.state.customerPhoneWithCode.isNullOrBlank()
                    .not()
            ) print.printLine(sale.state.customerPhoneWithCode!!, "")
        }
        print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
        for (item in sale.state.items) {
            // Alignment is set again for each item because the previous item left ALIGN_RIGHT in
            // effect.
            print.write(EscPosCommands.ALIGN_LEFT)
            print.printLine(item.displayName, "")
            print.write(EscPosCommands.ALIGN_RIGHT)
            // The quantity goes on its own right-aligned line, and modifiers then print under it
            // with that right alignment still active.
            print.printLine(formatQuantity(item.quantity), "")
            if (item.modifiers.isNotEmpty()) {
                for (modifier in item.modifiers) {
                    print.printLine("- " + modifier.name, "")
                }
            }
        }
        print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
        // Resets styles, adds one blank line, then cuts and feeds.
        print.write(EscPosCommands.INIT)
        print.write(EscPosCommands.LF)
        print.write(EscPosCommands.CUT)
        print.write(EscPosCommands.FEED)
    }

    /**
     * Prints the full receipt in this order: shop header, invoice number and table, cashier and
     * date, customer block, items, the totals block, TOTAL, cash and change, savings, payments,
     * footer, powered-by text, cut, and a drawer pulse.
     */
    fun printReceipt(print: PrinterOutput, config: PrinterConfig, receipt: ReceiptData) {
        val options = receipt.options
        val sale = receipt.sale

        print.write(EscPosCommands.INIT)
        print.write(EscPosCommands.ALIGN_CENTER)
        print.write(EscPosCommands.BOLD_ON)
        // The title prints before FONT_LARGE is sent, so only the shop lines after it get the
        // large font.
        print.printLine(receipt.title, "")
        print.write(EscPosCommands.FONT_LARGE)
        if (options.showShopName && receipt.shopName.isNotEmpty()) {
            print.printLine(receipt.shopName, "")
        }
        if (options.showAddress && receipt.shopAddress.isNotEmpty()) {
            print.printLine(receipt.shopAddress, "")
        }
        if (options.showPhone && receipt.shopPhone.isNotEmpty()) {
            print.printLine(receipt.shopPhone, "")
        }

        if (options.showEmail && receipt.shopEmail.isNotEmpty()) {
            print.printLine(receipt.shopEmail, "")
        }

        // The dotted separator's length follows the paper width in mm, as on every separator
        // below.
        print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")

        print.write(EscPosCommands.LF)
        print.write(EscPosCommands.DOUBLE_HEIGHT)
        // The invoice number prints after DOUBLE_HEIGHT while bold is still on; BOLD_OFF follows
        // it.
        print.printLine(sale.invoiceNumber, "")
        print.write(EscPosCommands.LF)
        print.write(EscPosCommands.BOLD_OFF)
        if (sale.state.tableName.isNullOrBlank().not()) {
            print.printLine("Table: " + sale.state.tableName!!, "")
            print.write(EscPosCommands.LF)
        }
        print.write(EscPosCommands.ALIGN_LEFT)
        if (options.showCashier) {
            print.printLine("by : " + sale.state.cashierName, "")
        }
        val formatter = SimpleDateFormat("dd MMM yy HH:mm", Locale.US)
        val date = formatter.format(sale.createdClientTs)
        print.printLine(date, "")
        // INIT clears every style set for the header before the customer block prints.
        print.write(EscPosCommands.INIT)
        // Any one of the three gives the block: a name, an enabled and present phone, or an
        // enabled and present address.
        if (sale.state.customerName.isNullOrEmpty().not() ||
            options.showCustomerPhone && sale.state.customerPhoneWithCode.isNullOrEmpty().not() ||
            options.showCustomerAddress && sale.state.customerAddress.isNullOrEmpty().not()
        ) {
            print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
            // A blank name still prints the "Customer: " label alone; the address prints before
            // the phone.
            if (sale.state.customerName?.isNotBlank() == true) {
                print.printLine("Customer: ${sale.state.customerName}", "")
            } else {
                print.printLine("Customer: ", "")
            }
            if (options.showCustomerAddress && sale.state.customerAddress.isNullOrEmpty()
                    .not()
            ) print.printLine(sale.state.customerAddress!!, "")
            if (options.showCustomerPhone && sale.state.customerPhoneWithCode.isNullOrEmpty()
                    .not()
            ) print.printLine(sale.state.customerPhoneWithCode!!, "")
        }

        print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
        // Each item takes its name on one line, then "qty x variant" and the item amount aligned
        // on the next; showItemSpacing adds a blank line before every item.
        for (item in sale.state.items) {
            if (options.showItemSpacing) {
                print.write(EscPosCommands.LF)
            }
            print.write(EscPosCommands.ALIGN_LEFT)
            print.printLine(item.itemName, "")
            print.write(EscPosCommands.ALIGN_RIGHT)
            // A quantity of 2.0 with variant "Large" gives "2 x Large" on the left and
            // formatMoney(itemAmount) on the right.
            val qty = formatQuantity(item.quantity) + " x " + item.variantName
            // The !! turns a null format result into a NullPointerException, which stops the
            // receipt partway.
            val amount = localeUtil.formatMoney(item.itemAmount)!!
            print.printLine(alignLine(qty, amount, config.paperWidthInMm), "")
            if (item.modifiers.isNotEmpty()) {
                print.printLine(
                    "+ " + item.modifiers.joinToString(separator = ", ") {
                        var string = ""
                        string += it.name
                        // Only a positive price gets "(+"; a negative price keeps its own minus sign.
                        string += if (it.price.compareTo(0) > 0) "(+" else "("
                        string += "${localeUtil.formatMoney(it.price)})"
                        string
                    },
                    ""
                )
            }
            for (discount in item.discounts) {
                print.printLine(itemDiscountLine(item, discount, config.paperWidthInMm), "")
            }
        }

        print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
        // Right alignment changes nothing visible for these lines, since alignLine already pads
        // them to the full row.
        print.write(EscPosCommands.ALIGN_RIGHT)
        print.printLine(amountLine("Subtotal", sale.state.subtotal, config.paperWidthInMm), "")

        // Sale-level discounts come first, then every tax of every item, then sale-level taxes,
        // then charges.
        for (discount in sale.state.discounts) {
            print.printLine(discountLine(discount, config.paperWidthInMm), "")
        }

        for (item in sale.state.items) {
            for (tax in item.taxes) {
                print.printLine(taxLine(item, tax, config.paperWidthInMm), "")
            }
        }

        for (tax in sale.state.taxes) {
            val name: String =
                (if (tax.name.isNullOrBlank().not()) tax.name else tax.taxType) + "@ " + tax.value + "%"
            print.printLine(amountLine(name, tax.amount, config.paperWidthInMm), "")
        }

        for (charge in sale.state.charges) {
            print.printLine(chargeLine(charge, config.paperWidthInMm), "")
        }

        // The round-off line is skipped only for exactly zero, and a negative difference prints
        // with its sign.
        if (sale.state.roundingDifference != 0.0) {
            print.printLine(
                alignLine(
                    "Round off",
                    localeUtil.formatMoney(sale.state.roundingDifference),
                    config.paperWidthInMm
                ),
                ""
            )
        }

        print.write(EscPosCommands.BOLD_ON)
        print.write(EscPosCommands.LF)
        print.write(EscPosCommands.ALIGN_RIGHT)
        // currencyText is placed directly before the formatted total with nothing between them.
        print.printLine("TOTAL   " + config.currencyText + localeUtil.formatMoney(sale.state.totalAmount), "")
        print.write(EscPosCommands.BOLD_OFF)
        print.write(EscPosCommands.ALIGN_LEFT)
        print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")

        // Cash received prints only for a positive amount, and change only when it is at least
        // 0.1, so smaller change is left off.
        if (sale.state.cashReceivedAmount > 0.0) {
            print.printLine(
                alignLine(
                    "Cash Received",
                    localeUtil.formatMoney(sale.state.cashReceivedAmount),
                    config.paperWidthInMm
                ),
                ""
            )
        }

        if (options.showChange && sale.state.amountReturned >= 0.1) {
            print.printLine(
                alignLine(
                    "Change Returned",
                    localeUtil.formatMoney(sale.state.amountReturned),
                    config.paperWidthInMm
                ),
                ""
            )
        }
        print.write(EscPosCommands.LF)
        // Needs the flag, a non-blank template and a positive saving; every "#total" in the
        // template is replaced with the currency text plus the amount formatted with
        // NumberFormatOptions.DEFAULT.
        if (options.showAmountSaved && options.savingsFormat.isNullOrBlank().not() && sale.state.amountSaved > 0) {
            print.printLine(
                options.savingsFormat?.replace(
                    "#total",
                    config.currencyText + localeUtil.formatMoney(
                        sale.state.amountSaved,
                        NumberFormatOptions.DEFAULT
                    )
                ) ?: "",
                ""
            )
            print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
        }

        if (options.showPayments && sale.state.payments.isNotEmpty()) {
            print.printLine("Payment Details :", "")
            print.printLine("-----------------", "")
            // Each payment prints its modeId on the left and the currency-prefixed amount on the
            // right.
            for (pay in sale.state.payments) {
                print.printLine(
                    alignLine(
                        pay.modeId,
                        config.currencyText + localeUtil.formatMoney(pay.amount),
                        config.paperWidthInMm
                    ), ""
                )
            }
            print.printLine(Constant.getLineOfDots(config.paperWidthInMm), "")
        }

        // Resets styles so the footer and powered-by text print in the printer's default mode.
        print.write(EscPosCommands.INIT)

        if (options.footer.isNullOrEmpty().not()) {
            print.printLine(options.footer ?: "", "")
        }

        if (options.showPoweredBy) {
            print.write(EscPosCommands.LF)
            // The powered-by text comes from a string resource, not from the receipt options.
            print.printLine(context.getString(R.string.config_powered_by_app_name), "")
        }

        // The drawer pulse is sent after the cut and feed, as the last bytes of the receipt.
        print.write(EscPosCommands.LF)
        print.write(EscPosCommands.CUT)
        print.write(EscPosCommands.FEED)
        // ESC p: pulse to open the cash drawer
        print.write( byteArrayOf(27, 112, 0, 60, (255).toByte()))
    }

    /**
     * The transport is chosen by the exact strings "bluetooth" and "usb". "tcp" and every other
     * value throw IllegalStateException at call time, before any flow exists. Printing starts only
     * once the returned flow is collected.
     */
    suspend fun printByConnectionType(
        printerContext: PrinterContext,
        config: PrinterConfig,
        receipt: ReceiptData
    ): Flow<Int> {
        return when (config.connectionMode) {
            "bluetooth" -> printViaBluetooth(printerContext, config, receipt)
            "usb" -> printViaUsb(printerContext, config, receipt)
            "tcp" -> {
                throw IllegalStateException("TCP printing not supported in legacy mode")
            }
            else -> {
                throw IllegalStateException("Unsupported connection type")
            }
        }
    }

    private suspend fun closeUsbConnection(printer: UsbPrintSession?) {
        // The session is closed on the main dispatcher, a null session does nothing, and any
        // exception from close is dropped so cleanup never throws.
        withContext(Dispatchers.Main) {
            try {
                printer?.close()
            } catch (ignored: Exception) {}
        }
    }

    private fun postSessionClose(session: BluetoothSession?) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the session stops 3000 ms later rather than at once.
        Handler().postDelayed({ session?.stop() }, 3000)
    }

    // Emits status codes: 101 connecting, 103 printing, 104 printed, 1 done; 2 and 3 on connection errors.
    private suspend fun printViaBluetooth(
        printerContext: PrinterContext?,
        config: PrinterConfig,
        receipt: ReceiptData
    ): Flow<Int> = callbackFlow {

        // The callbacks below capture these variables and read them when they fire. session is set
        // only after the callback object exists, so a connect that reports before it is set makes
        // onConnected return without printing.
        var connector: BluetoothConnector? = null
        var bluetoothDevice: BluetoothDevice? = null
        var session: BluetoothSession? = null
        // The connector and session are built, and the connect is started, on the main dispatcher;
        // the callbacks then push status codes into the flow's channel.
        withContext(Dispatchers.Main) {
            val connectionCallback = object : BluetoothConnector.ConnectionCallback {
                override fun onConnecting() { trySendBlocking(101) }

                // Closing the channel ends awaitClose, which then cancels the connector; stopping
                // the session is delayed by postSessionClose.
                override fun onConnectFailed() {
                    trySendBlocking(2)
                    channel.close()
                    postSessionClose(session)
                }

                // Printing runs synchronously inside the callback, so 104 and 1 are sent only
                // after every byte of both documents has been written to the session.
                override fun onConnected() {
                    if (session == null) return

                    trySendBlocking(103)
                    // The receipt prints only when config.printReceipt is set. The kitchen ticket
                    // prints only when printKot is set.
                    if (config.printReceipt) printReceipt(session!!, config, receipt)
                    if (config.printKot) printKitchenTicket(session!!, config, receipt)
                    trySendBlocking(104)
                    trySendBlocking(1)
                    postSessionClose(session)
                    channel.close()
                }

                override fun onConnectionLost() {
                    trySendBlocking(3)
                    channel.close()
                    postSessionClose(session)
                }
            }

            connector = BluetoothConnector(connectionCallback)
            try {
                // A null context cancels the producer with a message, and return@withContext skips
                // the connect.
                if (printerContext == null) {
                    cancel("Printer not found")
                    return@withContext
                }
                // A connection that is not a BluetoothConnection throws ClassCastException here,
                // and that ends in the catch below with status 3.
                val btConnection = printerContext.connection as BluetoothConnection
                bluetoothDevice = btConnection.bluetoothDevice
                // The session is kept per call so the callbacks and postSessionClose can reach it.
                // A later print call does not replace it.
                session = BluetoothSession(connector!!)
                session!!.connect(bluetoothDevice!!)
            } catch (e: Exception) {
                e.printStackTrace()
                postSessionClose(session)
                trySendBlocking(3)
                cancel(
                    "Error printing the receipt",
                    EscPosConnectionException("Could not connect to the specified printer")
                )
            }
        }

        // Keeps the flow open until a callback closes the channel or the collector cancels; either
        // way the connector is cancelled.
        awaitClose {
            connector?.cancel()
        }
    }

    // Emits status codes: 101 connecting, 102 connected, 103 printing, 104 printed, 1 done; 3, 5 and 6 on errors.
    private suspend fun printViaUsb(printerContext: PrinterContext, config: PrinterConfig, receipt: ReceiptData): Flow<Int> =
        flow {
            // A cold flow, so emissions and the blocking USB writes run in the collector's
            // context. 102 and 103 are sent back to back once the session is open.
            emit(101)
            var usbPrintSession: UsbPrintSession? = null
            try {
                val usbConnection = (printerContext.connection as UsbConnection)
                val usbManager: UsbManager = usbConnection.manager
                val usbDevice: UsbDevice = usbConnection.device

                // Building the session opens the device and claims its interface, so a failure
                // there lands in the catch blocks below.
                usbPrintSession = UsbPrintSession(usbManager, usbDevice)
                emit(102)
                emit(103)
                // As on the Bluetooth path, the receipt prints here only when config.printReceipt
                // is set.
                if (config.printReceipt) printReceipt(usbPrintSession, config, receipt)
                if (config.printKot) printKitchenTicket(usbPrintSession, config, receipt)

                emit(104)
                // The connection is closed before the final 1 is emitted.
                closeUsbConnection(usbPrintSession)
                emit(1)
            } catch (e: EscPosConnectionException) {
                e.printStackTrace()
                emit(3)
                closeUsbConnection(usbPrintSession)
            } catch (e: EscPosEncodingException) {
                e.printStackTrace()
                emit(5)
                closeUsbConnection(usbPrintSession)
            } catch (e: EscPosBarcodeException) {
                e.printStackTrace()
                emit(6)
                closeUsbConnection(usbPrintSession)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                emit(3)
                closeUsbConnection(usbPrintSession)
            }
        }

    /**
     * Opens the device as soon as it is constructed and writes raw bytes to it through bulk
     * transfers, with no separate connect step.
     */
    class UsbPrintSession(usbManager: UsbManager, usbDevice1: UsbDevice) : PrinterOutput {
        var connection: UsbDeviceConnection
        /**
         * Interface index 0 is always used, whatever other interfaces the device has.
         */
        var usbInterface: UsbInterface = usbDevice1.getInterface(0)
        var outEndpoint: UsbEndpoint?

        init {
            // The endpoint is looked up before the device is opened, and a missing endpoint is
            // reported only at the first write.
            outEndpoint = findOutEndpoint(this.usbInterface)
            // UsbManager.openDevice returns null when the device cannot be opened; assigning that
            // to this non-null property throws, which printViaUsb reports as status 3.
            connection = usbManager.openDevice(usbDevice1)
            // Passing true forces the claim, detaching any kernel driver bound to the interface.
            connection.claimInterface(usbInterface, true)
        }

        /**
         * Alignment is ignored here; the line gets a trailing newline and is encoded with Kotlin's
         * default UTF-8.
         */
        override fun printLine(message: String, alignment: String?) {
            val lineToPrint = "$message\n"
            val data = lineToPrint.toByteArray()
            write(data)
        }

        /**
         * Returns the first endpoint that is both bulk and host-to-device, or null when the
         * interface is null or has none.
         */
        private fun findOutEndpoint(usbInterface: UsbInterface?): UsbEndpoint? {
            if (usbInterface != null) {
                for (i in 0 until usbInterface.endpointCount) {
                    val endpoint = usbInterface.getEndpoint(i)
                    if (endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.direction == UsbConstants.USB_DIR_OUT) {
                        return endpoint
                    }
                }
            }

            return null
        }


        override fun write(data: ByteArray?) {
            // A null data array is sent with length 0. Each transfer waits up to 3000 ms, and a
            // negative result means the transfer failed, which becomes an
            // EscPosConnectionException.
            val endpoint = outEndpoint ?: throw IOException("Unable to connect to USB device.")
            if (connection.bulkTransfer(endpoint, data, data?.size ?: 0, 3000) < 0) {
                throw EscPosConnectionException("Unable to write to USB device.")
            }
        }


        /**
         * Errors from closing are swallowed so the cleanup paths in printViaUsb cannot throw.
         */
        fun close() {
            try {
                connection.close()
            } catch (ignored: Exception) {}
        }
    }
}
