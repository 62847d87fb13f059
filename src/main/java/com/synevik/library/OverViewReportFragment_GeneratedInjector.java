package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.OverViewReportFragment;

/**
 * Injector of OverViewReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface OverViewReportFragment_GeneratedInjector {
    void injectOverViewReportFragment(OverViewReportFragment instance);
}
