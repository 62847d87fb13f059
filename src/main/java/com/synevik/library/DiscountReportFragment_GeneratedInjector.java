package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.DiscountReportFragment;

/**
 * Injector of DiscountReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface DiscountReportFragment_GeneratedInjector {
    void injectDiscountReportFragment(DiscountReportFragment instance);
}
