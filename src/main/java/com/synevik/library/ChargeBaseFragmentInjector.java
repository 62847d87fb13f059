package com.synevik.library;

import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;

/** Sets the charge sheet's injected fields (the role of Hilt's ChargeBaseFragment_MembersInjector). */
public final class ChargeBaseFragmentInjector {
    private ChargeBaseFragmentInjector() {
    }

    public static void injectLocaleUtil(ChargeBaseFragment instance, t34 localeUtil) {
        instance.localeUtil = localeUtil;
    }

    public static void injectSaleViewModel(ChargeBaseFragment instance, k21 saleViewModel) {
        instance.saleViewModel = saleViewModel;
    }
}
