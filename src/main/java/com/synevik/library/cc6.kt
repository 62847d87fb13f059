package com.synevik.library

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

/**
 * The reports v2 view model under the short names its Java callers use (report fragments,
 * ReportBaseFragment, ReportsOrderManagementFragment): each member hands on to [ReportsViewModel],
 * one per activity since the fragments take it from the activity's store.
 */
class cc6 : ViewModel() {
    private val reports = ReportsViewModel()

    /** getSelectedReportType */
    fun I(): ObservableValue<String> = reports.getSelectedReportType()

    /** loadReports: the pages of the signed-in user, in their order, less the hidden ones. */
    fun C(activity: FragmentActivity, callback: b) {
        reports.loadReports(activity, object : ReportsViewModel.Callback {
            override fun onLoadFailed() = callback.b()

            @Suppress("UNCHECKED_CAST")
            override fun onReportsLoaded(list: ArrayList<SalesListPage>) = callback.a(list as ArrayList<xw>)
        })
    }

    // The pages with a readable twin come wrapped in their short-named view; the others are the
    // page itself.
    fun J(): qk1 = reports.discountReport
    fun K(): m22 = reports.expiredStocksReport
    fun L(): e64 = e64(reports.lowStocksReport)
    fun M(): b55 = b55(reports.overviewReport)
    fun N(): g85 = reports.paymentModesReport
    fun O(): oi5 = oi5(reports.profitsReport)
    fun P(): p76 = p76(reports.remainingStocksReport)
    fun Q(): wo6 = reports.salesCountReport
    fun R(): kq6 = kq6(reports.salesReport)
    fun S(): i57 = i57(reports.soldByReport)
    fun T(): zo7 = zo7(reports.taxReport)
    fun U(): xu7 = reports.topCategoryReport
    fun V(): av7 = av7(reports.topCustomersReport)
    fun W(): hv7 = hv7(reports.topStocksReport)

    /** openReport */
    fun X(ctx: Context, reportType: String) = reports.openReport(ctx, reportType)

    /** saveReportVisibility */
    fun Y(context: Context, visibleReports: List<String>, hiddenReports: List<String>) =
        reports.saveReportVisibility(context, visibleReports, hiddenReports)

    /** ReportsViewModel.Callback under its short names: a(pages) on load, b() on failure. */
    interface b {
        fun a(reports: ArrayList<xw>)

        fun b()
    }
}
