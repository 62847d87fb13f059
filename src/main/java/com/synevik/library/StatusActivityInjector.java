/*
 * Static setters that store each given dependency in its own StatusActivity field. None of them
 * checks for null.
 */
package com.synevik.library;

import com.eldevio.pos.salescounter.status.StatusActivity;

/** Sets the status screen's injected fields (the role of Hilt's StatusActivity_MembersInjector). */
public final class StatusActivityInjector {
    private StatusActivityInjector() {
    }

    public static void injectLocaleUtil(StatusActivity instance, t34 localeUtil) {
        instance.localeUtil = localeUtil;
    }

    public static void injectSavedPrinters(StatusActivity instance, tq6 savedPrinters) {
        instance.savedPrinters = savedPrinters;
    }

    public static void injectPrintController(StatusActivity instance, lf5 printController) {
        // The print controller goes into the field named receiptPrintController, not
        // printController.
        instance.receiptPrintController = printController;
    }

    public static void injectSaleViewModel(StatusActivity instance, k21 saleViewModel) {
        instance.saleViewModel = saleViewModel;
    }
}
