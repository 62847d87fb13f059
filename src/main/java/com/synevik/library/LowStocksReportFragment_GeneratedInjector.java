package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.LowStocksReportFragment;

/**
 * Injector of LowStocksReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface LowStocksReportFragment_GeneratedInjector {
    void injectLowStocksReportFragment(LowStocksReportFragment instance);
}
