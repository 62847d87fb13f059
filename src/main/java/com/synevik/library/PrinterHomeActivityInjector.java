package com.synevik.library;

import com.eldevio.pos.common.service.DeviceInfoService;
import com.eldevio.pos.printer.activity.PrinterHomeActivity;

/** Sets the printer list's injected field (the role of Hilt's PrinterHomeActivity_MembersInjector). */
public final class PrinterHomeActivityInjector {
    private PrinterHomeActivityInjector() {
    }

    public static void injectDeviceInfoService(PrinterHomeActivity instance, DeviceInfoService deviceInfoService) {
        instance.deviceInfoService = deviceInfoService;
    }
}
