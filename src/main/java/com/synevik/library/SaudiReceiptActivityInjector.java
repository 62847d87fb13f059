/*
 * Static setters that each write one collaborator into the matching field of a ReceiptActivity.
 * The class holds no state of its own and cannot be instantiated, and each call only assigns its
 * argument, so passing null leaves that field null.
 */
package com.synevik.library;

import com.eldevio.pos.common.service.ServerTimeService;
import com.eldevio.pos.receiptsaudi.activity.ReceiptActivity;

/** Sets the tax invoice's injected fields (the role of Hilt's ReceiptActivity_MembersInjector). */
public final class SaudiReceiptActivityInjector {
    private SaudiReceiptActivityInjector() {
    }

    public static void injectReceiptTemplateHelper(ReceiptActivity instance, b56 receiptTemplateHelper) {
        instance.receiptTemplateHelper = receiptTemplateHelper;
    }

    public static void injectReceiptPrintService(ReceiptActivity instance, r46 receiptPrintService) {
        instance.receiptPrintService = receiptPrintService;
    }

    public static void injectSavedPrinters(ReceiptActivity instance, tq6 savedPrinters) {
        instance.savedPrinters = savedPrinters;
    }

    public static void injectServerTimeService(ReceiptActivity instance, ServerTimeService serverTimeService) {
        instance.serverTimeService = serverTimeService;
    }

    public static void injectLocaleUtil(ReceiptActivity instance, t34 localeUtil) {
        instance.localeUtil = localeUtil;
    }

    /**
     * The method name and the field it sets differ; this one fills defaultOsPrintHelper.
     */
    public static void injectReceiptPrinter2(ReceiptActivity instance, re1 defaultOsPrintHelper) {
        instance.defaultOsPrintHelper = defaultOsPrintHelper;
    }
}
