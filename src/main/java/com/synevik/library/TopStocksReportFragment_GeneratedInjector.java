package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.TopStocksReportFragment;

/**
 * Injector of TopStocksReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface TopStocksReportFragment_GeneratedInjector {
    void injectTopStocksReportFragment(TopStocksReportFragment instance);
}
