package com.synevik.library;

import com.eldevio.pos.salescounter.sales.SalesBaseFragment;

/** Sets the counter grid's injected fields (the role of Hilt's SalesBaseFragment_MembersInjector). */
public final class SalesBaseFragmentInjector {
    private SalesBaseFragmentInjector() {
    }

    public static void injectLocaleUtil(SalesBaseFragment instance, LocaleUtil localeUtil) {
        instance.localeUtil = localeUtil;
    }

    public static void injectSaleViewModel(SalesBaseFragment instance, SaleViewModel saleViewModel) {
        instance.counterSaleViewModel = saleViewModel;
    }

    /** DaggerAppComponent's name for the edited sale's model (the app's one). */
    public static void injectPrinterCache(SalesBaseFragment instance, EditedSaleViewModel editedSaleViewModel) {
        instance.editedSaleViewModel = editedSaleViewModel;
    }
}
