/*
 * Static setters that each assign one dependency straight to a field of a BarcodeActivity. Nothing
 * is checked, so a null argument leaves that field null.
 */
package com.synevik.library;

import com.eldevio.pos.common.service.ItemService;
import com.eldevio.pos.salescounter.activity.BarcodeActivity;

/** Sets the barcode screen's injected fields (the role of Hilt's BarcodeActivity_MembersInjector). */
public final class BarcodeActivityInjector {
    /**
     * Never instantiated; only the static methods are used.
     */
    private BarcodeActivityInjector() {
    }

    public static void injectSaleItemAdapter(BarcodeActivity instance, tn6 saleItemAdapter) {
        instance.saleItemAdapter = saleItemAdapter;
    }

    public static void injectItemService(BarcodeActivity instance, ItemService itemService) {
        instance.itemService = itemService;
    }

    public static void injectLocaleUtil(BarcodeActivity instance, t34 localeUtil) {
        instance.localeUtil = localeUtil;
    }

    public static void injectSaleViewModel(BarcodeActivity instance, k21 saleViewModel) {
        instance.saleViewModel = saleViewModel;
    }
}
