package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.TopCategoryReportFragment;

/**
 * Injector of TopCategoryReportFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface TopCategoryReportFragment_GeneratedInjector {
    void injectTopCategoryReportFragment(TopCategoryReportFragment instance);
}
