package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.ReportBaseFragment;

/**
 * Injector of ReportBaseFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface ReportBaseFragment_GeneratedInjector {
    void injectReportBaseFragment(ReportBaseFragment instance);
}
