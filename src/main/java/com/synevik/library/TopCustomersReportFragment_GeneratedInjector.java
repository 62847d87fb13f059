package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.TopCustomersReportFragment;

/**
 * Injector of TopCustomersReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface TopCustomersReportFragment_GeneratedInjector {
    void injectTopCustomersReportFragment(TopCustomersReportFragment instance);
}
