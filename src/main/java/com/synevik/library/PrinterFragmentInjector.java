/*
 * Static setters that each write one dependency straight into a field of an existing
 * PrinterFragment; a second call for the same field overwrites the first.
 */
package com.synevik.library;

import com.eldevio.pos.common.service.DeviceInfoService;
import com.eldevio.pos.printer.fragment.PrinterFragment;

/** Sets the printer settings screen's injected fields (the role of Hilt's PrinterFragment_MembersInjector). */
public final class PrinterFragmentInjector {
    /**
     * Private, so the class is used only through its static methods.
     */
    private PrinterFragmentInjector() {
    }

    public static void injectDeviceInfoService(PrinterFragment instance, DeviceInfoService deviceInfoService) {
        instance.deviceInfoService = deviceInfoService;
    }

    public static void injectReceiptPrintService(PrinterFragment instance, r46 receiptPrintService) {
        instance.receiptPrintService = receiptPrintService;
    }

    public static void injectReceiptTemplateHelper(PrinterFragment instance, b56 receiptTemplateHelper) {
        instance.receiptTemplateHelper = receiptTemplateHelper;
    }
}
