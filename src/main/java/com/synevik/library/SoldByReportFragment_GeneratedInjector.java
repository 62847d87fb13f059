package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.SoldByReportFragment;

/**
 * Injector of SoldByReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface SoldByReportFragment_GeneratedInjector {
    void injectSoldByReportFragment(SoldByReportFragment instance);
}
