/*
 * Callback interface that receives a ReportBaseFragment through its one method.
 */
package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.ReportBaseFragment;

public interface ReportFragmentListener {
    void onReportFragment(ReportBaseFragment fragment);
}
