package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.ProfitReportFragment;

/**
 * Injector of ProfitReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface ProfitReportFragment_GeneratedInjector {
    void injectProfitReportFragment(ProfitReportFragment instance);
}
