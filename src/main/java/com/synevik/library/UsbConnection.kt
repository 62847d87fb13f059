package com.synevik.library

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

/** A printer connection over USB: the device and the manager that opens it. */
interface UsbConnection {
    val manager: UsbManager
    val device: UsbDevice
}
