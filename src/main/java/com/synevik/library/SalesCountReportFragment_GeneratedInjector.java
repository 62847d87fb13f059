package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.SalesCountReportFragment;

/**
 * Injector of SalesCountReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface SalesCountReportFragment_GeneratedInjector {
    void injectSalesCountReportFragment(SalesCountReportFragment instance);
}
