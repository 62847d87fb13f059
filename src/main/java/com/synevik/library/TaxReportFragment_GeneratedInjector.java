package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.TaxReportFragment;

/**
 * Injector of TaxReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface TaxReportFragment_GeneratedInjector {
    void injectTaxReportFragment(TaxReportFragment instance);
}
