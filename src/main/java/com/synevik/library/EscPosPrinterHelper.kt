/*
 * Turns a printer configuration into a printer context and runs ESC/POS print jobs over it.
 * getConnectedPrinter picks Bluetooth, USB or network by the configured mode. For Bluetooth and
 * USB it may suspend on a broadcast receiver, which resumes the waiting coroutine when discovery
 * or a permission answer arrives. Each of the three print methods returns a cold Flow of status
 * codes: nothing is sent until it is collected, and each collection asks the context for its
 * connection again before writing text, images, raw bytes or command segments. Receivers
 * unregister themselves before resuming their continuation.
 */
package com.synevik.library

import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Parcelable
import android.widget.Toast
import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosEncodingException
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosParserException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Holds only the Context used for system services, receiver registration, the enable-Bluetooth
 * activity and toasts; all other state lives in the receivers and flows created per call.
 */
class EscPosPrinterHelper(
    val context: Context
) {

    companion object

    /**
     * Resumes the discovery coroutine with the first found device whose address equals the
     * configured MAC, ignoring case, or with null when discovery finishes first.
     */
    private class BluetoothDiscoveryReceiver(
        private val config: PrinterConfig,
        private val continuation: Continuation<BluetoothDevice?>
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothDevice.ACTION_FOUND == intent.action) {
                val device =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // With no MAC address configured, nothing matches; the caller gets null once
                // discovery finishes.
                if (config.bluetoothMacAddress != null) {
                    val macAddress = config.bluetoothMacAddress
                    // The match ignores case, so a configured "aa:bb:cc:dd:ee:ff" matches a found
                    // "AA:BB:CC:DD:EE:FF"; broadcasts for other devices are ignored and discovery
                    // goes on.
                    if (macAddress.equals(device!!.address, true)) {
                        // Unregistering before resuming keeps a later ACTION_FOUND or
                        // DISCOVERY_FINISHED broadcast from resuming the same continuation again,
                        // which suspendCoroutine rejects with an exception.
                        context.unregisterReceiver(this)
                        continuation.resume(device)
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == intent.action) {
                // The configured printer was not found (off or out of range): the caller gets null.
                context.unregisterReceiver(this)
                continuation.resume(null)
            }
        }
    }

    /**
     * Resumes the USB permission request with a PrinterContext once the device in the grant
     * broadcast carries the configured vendor and product ids.
     */
    private class UsbPermissionReceiver(
        private val config: PrinterConfig,
        private val manager: UsbManager,
        private val device: UsbDevice,
        private val continuation: Continuation<PrinterContext?>
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Only the action set on the permission PendingIntent is handled, and the compare
            // ignores case.
            if ("com.android.example.USB_PERMISSION".equals(intent.action, ignoreCase = true)) {
                synchronized(this) {
                    // On denial a toast is shown, the receiver is dropped and the caller gets null,
                    // as when no printer is found.
                    if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        Toast.makeText(context, StringRes.usb_permission_denied, Toast.LENGTH_SHORT).show()
                        context.unregisterReceiver(this)
                        continuation.resume(null)
                    } else {
                        val usbDevice =
                            intent.getParcelableExtra<Parcelable>(UsbManager.EXTRA_DEVICE) as UsbDevice
                        // Ids are compared as decimal strings: a device with product id 0x0202
                        // gives "514", so the config must hold "514", not "0202".
                        if ((config.usbProductId == usbDevice.productId.toString())
                            && config.usbVendorId == usbDevice.vendorId.toString()
                        ) {
                            // Built from the manager and device passed in when the receiver was
                            // made; the device from the broadcast is used only for the id check.
                            val printerContext = PrinterContext(
                                UsbEscPosConnection(manager, device),
                                config.printerDpi,
                                config.printWidthInMm,
                                config.printerCharactersPerLine
                            )
                            context.unregisterReceiver(this)
                            continuation.resume(printerContext)
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws IllegalStateException unless modelType is "escpos", and that includes a null config,
     * because config?.modelType is then null. Otherwise the connection mode chooses the transport.
     * All three contexts copy dpi, print width and characters per line from the config.
     */
    suspend fun getConnectedPrinter(config: PrinterConfig?): PrinterContext? {
        return if (config?.modelType == "escpos") {
            if (config.connectionMode == "bluetooth") {
                // Suspends while the enable prompt and discovery run; see
                // getSelectedBluetoothPrinter.
                val device = getSelectedBluetoothPrinter(config)
                val connection = BluetoothConnection(device)
                PrinterContext(
                    connection,
                    config.printerDpi,
                    config.printWidthInMm,
                    config.printerCharactersPerLine
                )
            } else if (config.connectionMode == "usb") {
                val usbManager =
                    context.getSystemService(Context.USB_SERVICE) as UsbManager
                val deviceList = usbManager.deviceList
                if (deviceList.size > 0) {
                    // Takes the first attached device whose vendor and product ids, as decimal
                    // strings, both equal the config's; with none the function returns null
                    // without asking for permission.
                    val usbDevice = deviceList.values.firstOrNull { usbDevice ->
                        ((config.usbProductId == usbDevice.productId.toString())
                                && config.usbVendorId == usbDevice.vendorId.toString())
                    } ?: return null
                    // With permission already held, the context is built at once and no receiver
                    // is registered.
                    if (usbManager.hasPermission(usbDevice)) {
                        PrinterContext(
                            UsbEscPosConnection(usbManager, usbDevice),
                            config.printerDpi,
                            config.printWidthInMm,
                            config.printerCharactersPerLine
                        )
                    } else {
                        // Android 12 (S) requires a mutability flag; the system adds the grant and
                        // device extras, so the intent is mutable, and Android 14 allows that only
                        // for an intent aimed at this package.
                        val permissionIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            Intent("com.android.example.USB_PERMISSION").setPackage(context.packageName),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                        )
                        val filter = IntentFilter("com.android.example.USB_PERMISSION")
                        // The system answers later through permissionIntent; the receiver that
                        // waits for the answer is registered in the suspend block below.
                        usbManager.requestPermission(usbDevice, permissionIntent)
                        // Suspends until the permission broadcast delivers a matching device or a denial
                        return suspendCoroutine { continuation ->
                            val receiver = UsbPermissionReceiver(
                                config,
                                usbManager,
                                usbDevice,
                                continuation
                            )
                            // Android 14 refuses a receiver of app broadcasts registered without an
                            // export flag; the answer comes through this app's own PendingIntent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                            } else {
                                context.registerReceiver(receiver, filter)
                            }
                        }
                    }
                } else {
                    // Reached only when no USB device is attached at all.
                    null
                }
            } else if (config.connectionMode == "network") {
                // The port is fixed at 9100; only the IP address comes from the config.
                val connection = TcpConnection(config.networkIpAddress, 9100)
                PrinterContext(
                    connection,
                    config.printerDpi,
                    config.printWidthInMm,
                    config.printerCharactersPerLine
                )
            } else {
                // Any mode other than "bluetooth", "usb" or "network" ends here with null.
                null
            }
        } else {
            throw IllegalStateException("Provided config is not of the type ESC/POS")
        }

    }

    /**
     * Runs one Bluetooth discovery and suspends until the receiver resumes with the matching
     * device or null; gives null at once when the device has no Bluetooth adapter.
     */
    private suspend fun discoverBluetoothDevice(config: PrinterConfig): BluetoothDevice? {
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter() ?: return null
        // The receiver is registered before startDiscovery so that no ACTION_FOUND broadcast is
        // missed. Discovery does not start while the adapter is off; the caller then gets null.
        return suspendCoroutine { continuation ->
            val receiver = BluetoothDiscoveryReceiver(
                config,
                continuation
            )
            context.registerReceiver(
                receiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                }
            )
            // When startDiscovery returns false, the receiver is dropped and null is returned
            // right away, so the coroutine does not wait on a broadcast.
            if (!defaultAdapter.startDiscovery()) {
                context.unregisterReceiver(receiver)
                continuation.resume(null)
            }
        }
    }

    /**
     * With Bluetooth on, returns the bonded device whose address equals the configured MAC
     * exactly, case included; unlike discovery, "aa:…" does not match a bonded "AA:…". With no MAC
     * configured nothing matches and the result is null.
     */
    private suspend fun getSelectedBluetoothPrinter(config: PrinterConfig): BluetoothDevice? {
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter() ?: return null
        val isEnabled = defaultAdapter.isEnabled

        // When Bluetooth is off, the enable prompt is shown and discovery is tried at once; it
        // cannot start before the adapter is on, so this gives null, and once Bluetooth is on the
        // next attempt looks among the bonded devices. Bonded devices are not checked on this path.
        if (!isEnabled) {
            val enableBluetooth = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // FLAG_ACTIVITY_NEW_TASK is required because the helper's Context need not be an
            // Activity.
            enableBluetooth.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The prompt and the receiver registration run on the main thread, and this block
            // stays open until the discovery suspension resumes.
            return withContext(Dispatchers.Main) {
                context.startActivity(enableBluetooth)
                discoverBluetoothDevice(config)
            }
        } else {
            val pairedDevices =
                defaultAdapter.bondedDevices

            // The first bonded device with an exact address match ends the search.
            pairedDevices.forEach {
                if (config.bluetoothMacAddress == it.address) {
                    return it
                }
            }
        }

        return null
    }

    // Emits numeric status codes while printing.
    suspend fun printAsync(
        printerContext: PrinterContext,
        image: Bitmap?,
        text: String?,
        footer: String?,
        data: ByteArray?
    ): Flow<Int> {
        // Cold flow: each collection runs the whole job in the collector's context, so the
        // blocking writes run on the collector's dispatcher. It emits 101 first, then 2 and stops
        // if the context has no connection, 103 once the encoder exists, and then 1 on success or
        // 3, 4 or 5 for connection, parser or encoding failures; any other exception reaches the
        // collector.
        return flow {
            emit(101)
            try {
                val connection = printerContext.getConnection() ?: run {
                    emit(2)
                    return@flow
                }

                // Text goes through this encoder with the windows-1252 charset. Images go through
                // a separate EscPosPrinter that writes to the connection's output stream.
                val textPrinter = EscPosCharsetEncoding(
                    connection,
                    printerContext.printerDpi,
                    printerContext.printWidthInMm,
                    printerContext.printerCharactersPerLine,
                    PrinterCharset("windows-1252", 16)
                )

                emit(103)
                val printer = EscPosPrinter(
                    connection.getOutputStream()
                )

                // Image and raw data are printed only along with text. For example, with text
                // null, an image set and footer "Thanks", only the footer is printed and the flow
                // emits 101, 103 and 1.
                if (text != null) {
                    if (image != null) {
                        val imagePrintOptions = PrintOptions()
                        imagePrintOptions.setAlignment(Alignment2.Left_Default)
                        val printSettings = PrintSettings()
                        // The image is rescaled through the encoder before chunked printing, then
                        // one line is fed to separate it from the text.
                        val scaledImage = textPrinter.scaleBitmap(image, 160)
                        val bitmapSource = BitmapSource(scaledImage)
                        ImageChunker()
                            .printImage(printer, bitmapSource, imagePrintOptions, printSettings)
                        printer.feed(1)
                    }
                    textPrinter.printFormattedText(text)

                    data?.also {
                        if (it.isNotEmpty()) {
                            textPrinter.printRawBytes(it)
                        }
                    }
                }

                // The footer is printed whether or not text was given.
                footer?.also {
                    textPrinter.printFormattedText(it)
                }

                emit(1)
            } catch (e: EscPosConnectionException) {
                e.printStackTrace()
                emit(3)
            } catch (e: EscPosParserException) {
                e.printStackTrace()
                emit(4)
            } catch (e: EscPosEncodingException) {
                e.printStackTrace()
                emit(5)
            }
        }
    }

    // Emits numeric status codes while printing.
    suspend fun printImageAsync(
        printerContext: PrinterContext,
        header: Bitmap?,
        image: Bitmap?,
        footer: Bitmap?,
        data: ByteArray?
    ): Flow<Int> {
        // Uses the same status codes as printAsync, plus 104 just before 1 and 6 for a barcode
        // failure. Unlike printAsync, a context without a connection falls back to
        // DefaultConnections.selectFirst(), and 2 is emitted only when that also gives null. Here
        // 103 comes after both printers are created.
        return flow {
            emit(101)
            try {
                val connection = printerContext.getConnection() ?: run {
                    DefaultConnections.selectFirst()
                }

                if (connection == null) {
                    emit(2)
                    return@flow
                }
                val textPrinter = EscPosCharsetEncoding(
                    connection,
                    printerContext.printerDpi,
                    printerContext.printWidthInMm,
                    printerContext.printerCharactersPerLine,
                    PrinterCharset("windows-1252", 16)
                )

                val printer = EscPosPrinter(
                    connection.getOutputStream()
                )
                emit(103)

                // Header and raw data are printed only along with the main image; the footer
                // section does not depend on it.
                if (image != null) {
                    if (header != null) {
                        val imagePrintOptions = PrintOptions()
                        imagePrintOptions.setAlignment(Alignment2.Left_Default)
                        val printSettings = PrintSettings()
                        // Only the header is rescaled through the encoder and printed with default
                        // settings; image and footer are printed unscaled through a threshold
                        // filter of 127.
                        val scaledHeader = textPrinter.scaleBitmap(header, 160)
                        val bitmapSource = BitmapSource(scaledHeader)
                        ImageChunker()
                            .printImage(printer, bitmapSource, imagePrintOptions, printSettings)
                        printer.feed(1)
                    }

                    val printOptions = PrintOptions()
                    val thresholdFilter = ThresholdFilter(127)
                    ImageChunker().printImage(printer, BitmapSource(image), printOptions, thresholdFilter)
                    // Three fed lines and a full cut end the image section before any raw data, so
                    // the raw bytes come after the cut.
                    printer.feed(3)
                        .cut(EscPosPrinter.CutMode.FULL)

                    data?.also {
                        if (it.isNotEmpty()) {
                            // Raw bytes are written through the image printer, not the text
                            // encoder; Thread.sleep then blocks the collecting thread for 100 ms.
                            printer.write(it, 0, it.size)
                            Thread.sleep(100)
                        }
                    }
                }

                if (footer != null) {
                    val printOptions = PrintOptions()
                    val thresholdFilter = ThresholdFilter(127)
                    ImageChunker().printImage(printer, BitmapSource(footer), printOptions, thresholdFilter)
                    // The footer gets its own feed of two lines and a full cut.
                    printer.feed(2)
                        .cut(EscPosPrinter.CutMode.FULL)
                }

                emit(104)
                emit(1)
            } catch (e: EscPosConnectionException) {
                e.printStackTrace()
                emit(3)
            } catch (e: EscPosParserException) {
                e.printStackTrace()
                emit(4)
            } catch (e: EscPosEncodingException) {
                e.printStackTrace()
                emit(5)
            } catch (e: EscPosBarcodeException) {
                e.printStackTrace()
                emit(6)
            }
        }
    }

    // Emits numeric status codes while printing.
    suspend fun printSegmentsAsync(
        printerContext: PrinterContext,
        list: List<PrintCommand>
    ): Flow<Int> {
        // Runs each PrintCommand in list order against the context itself, so the connection check
        // only decides between emitting 2 and going on. An empty list still emits 101, 103 and 1.
        return flow {
            emit(101)
            try {
                if (printerContext.getConnection() == null) {
                    emit(2)
                    return@flow
                }

                emit(103)

                for (item in list) {
                    // An exception from one command skips the rest. The three ESC/POS exception
                    // kinds map to 3, 4 or 5, and any other exception reaches the collector.
                    item.execute(printerContext)
                }

                emit(1)
            } catch (e: EscPosConnectionException) {
                e.printStackTrace()
                emit(3)
            } catch (e: EscPosParserException) {
                e.printStackTrace()
                emit(4)
            } catch (e: EscPosEncodingException) {
                e.printStackTrace()
                emit(5)
            }
        }
    }
}
