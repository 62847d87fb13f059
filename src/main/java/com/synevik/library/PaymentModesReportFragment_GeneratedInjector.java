package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.PaymentModesReportFragment;

/**
 * Injector of PaymentModesReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface PaymentModesReportFragment_GeneratedInjector {
    void injectPaymentModesReportFragment(PaymentModesReportFragment instance);
}
