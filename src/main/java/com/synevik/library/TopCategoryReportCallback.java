/*
 * Receives a TopCategoryReportFragment through onReportReady.
 */
package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.TopCategoryReportFragment;

public interface TopCategoryReportCallback {
    void onReportReady(TopCategoryReportFragment report);
}
