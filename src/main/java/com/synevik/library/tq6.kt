package com.synevik.library

import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.service.DeviceInfoService

/**
 * The printers saved for this device (SavedPrinters) under the obfuscated name the receipt and
 * status screens use; a() hands on to getPrinters().
 */
class tq6(deviceInfoService: DeviceInfoService) {
    private val savedPrinters = SavedPrinters(deviceInfoService)

    /** The SavedPrinters these hand on to, for the screens that take it under its own name. */
    internal val printers: SavedPrinters get() = savedPrinters

    /** getPrinters: an empty list when the device info can't be read. */
    suspend fun a(): List<PrinterConfig> = savedPrinters.getPrinters()
}
