package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.ReportsOrderManagementFragment;

/**
 * Injector of ReportsOrderManagementFragment (the role of its Hilt generated injector): the fragment component that
 * implements it fills the report page's injected fields (it has none).
 */
public interface ReportsOrderManagementFragment_GeneratedInjector {
    void injectReportsOrderManagementFragment(ReportsOrderManagementFragment instance);
}
