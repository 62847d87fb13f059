package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.ExpiredStocksReportFragment;

/**
 * Injector of ExpiredStocksReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface ExpiredStocksReportFragment_GeneratedInjector {
    void injectExpiredStocksReportFragment(ExpiredStocksReportFragment instance);
}
