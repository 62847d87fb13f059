/*
 * Single-method callback that is handed a RemainingStocksReportFragment when onFragmentReady
 * fires.
 */
package com.synevik.library;

import com.eldevio.pos.report.versiontwo.fragment.RemainingStocksReportFragment;

public interface RemainingStocksListener {
    void onFragmentReady(RemainingStocksReportFragment remainingStocksReportFragment);
}
