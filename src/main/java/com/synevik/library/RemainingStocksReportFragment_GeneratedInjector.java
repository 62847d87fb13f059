package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.RemainingStocksReportFragment;

/**
 * Injector of RemainingStocksReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface RemainingStocksReportFragment_GeneratedInjector {
    void injectRemainingStocksReportFragment(RemainingStocksReportFragment instance);
}
