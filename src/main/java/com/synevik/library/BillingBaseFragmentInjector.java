/*
 * Static setters that each store one dependency into a field of a BillingBaseFragment, for an
 * injector to call on the fragment before it uses them. The class keeps no state and needs no call
 * order. Each setter overwrites its field, so a second call keeps the last value and a null
 * argument leaves the field null.
 */
package com.synevik.library;

import com.eldevio.pos.common.service.ServerTimeService;
import com.eldevio.pos.core.services.Preferences;
import com.eldevio.pos.salescounter.billing.BillingBaseFragment;

/** Sets the cart's injected fields (the role of Hilt's BillingBaseFragment_MembersInjector). */
public final class BillingBaseFragmentInjector {
    /**
     * Private so the class is only used through its static setters.
     */
    private BillingBaseFragmentInjector() {
    }

    /**
     * The adapter is stored in the field itemListAdapter.
     */
    public static void injectSaleItemAdapter(BillingBaseFragment instance, SaleItemAdapter adapter) {
        instance.itemListAdapter = adapter;
    }

    public static void injectLocaleUtil(BillingBaseFragment instance, LocaleUtil localeUtil) {
        instance.localeUtil = localeUtil;
    }

    public static void injectServerTimeService(BillingBaseFragment instance, ServerTimeService serverTimeService) {
        instance.serverTimeService = serverTimeService;
    }

    public static void injectReceiptTemplateHelper(BillingBaseFragment instance, ReceiptTemplateHelper helper) {
        instance.receiptTemplateHelper = helper;
    }

    /**
     * The estimate builder goes into the field estimateHelper, whose name differs from the
     * method's.
     */
    public static void injectEstimateReceiptBuilder(BillingBaseFragment instance, ReceiptEstimateHelper helper) {
        instance.estimateHelper = helper;
    }

    public static void injectBusinessRepository(BillingBaseFragment instance, BusinessRepository businessRepo) {
        instance.businessRepo = businessRepo;
    }

    public static void injectPreferences(BillingBaseFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectSaleViewModel(BillingBaseFragment instance, SaleViewModel saleViewModel) {
        instance.saleViewModel = saleViewModel;
    }

    public static void injectSavedPrinters(BillingBaseFragment instance, SavedPrinters savedPrinters) {
        instance.savedPrinters = savedPrinters;
    }

    public static void injectReceiptPrintService(BillingBaseFragment instance, ReceiptPrintService receiptPrintService) {
        instance.receiptPrintService = receiptPrintService;
    }

    public static void injectEstimatePrintService(BillingBaseFragment instance, EstimatePrintService estimatePrintService) {
        instance.estimatePrintService = estimatePrintService;
    }

    /**
     * The ReceiptPrinter2 is stored in defaultOsPrintHelper, whose name differs from its type.
     */
    public static void injectReceiptPrinter2(BillingBaseFragment instance, ReceiptPrinter2 receiptPrinter2) {
        instance.defaultOsPrintHelper = receiptPrinter2;
    }
}
