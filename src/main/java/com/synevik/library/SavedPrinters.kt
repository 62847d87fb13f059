/*
 * Fetches saved printer configurations from the device info service and returns an empty list when
 * the info or its printers are null or the call throws.
 */
package com.synevik.library

import com.eldevio.pos.common.model.PrinterConfig
import com.eldevio.pos.common.service.DeviceInfoService

internal class SavedPrinters(
    private val deviceInfoService: DeviceInfoService
) {
    suspend fun getPrinters() : List<PrinterConfig>{
        return try {
            deviceInfoService.getUserDeviceInfo(true)?.printers ?: ArrayList()
        } catch (e: Exception){
            ArrayList()
        }
    }


}
