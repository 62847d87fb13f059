/*
 * Keeps the list of report pages a user may see and tracks which report is selected. loadReports
 * reads the user's Firestore document, drops hidden reports, orders the rest by the stored visible
 * order, caches the result and then calls the Callback. Until that cache is set, getCachedReports,
 * findReport and every typed report getter throw. openReport checks a requested report against the
 * cache and posts the choice to selectedReportType, falling back to "manager" when the report is
 * absent.
 */
package com.synevik.library

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Users
import com.google.firebase.firestore.DocumentSnapshot

class ReportsViewModel : ViewModel() {

    private var cachedReports: ArrayList<SalesListPage>? = null
    /**
     * Starts at "overview"; openReport and postReportType change it.
     */
    private var selectedReportType: ObservableValue<String> = ObservableValue("overview")
    private val overviewLiveData = ObservableValue<OverviewReportTab>()

    /**
     * Each typed getter looks up its title and casts; it throws if the report is hidden or the
     * reports are not loaded yet.
     */
    val discountReport get() = findReport("discount") as DiscountReport
    val expiredStocksReport get() = findReport("expiredStocks") as ExpiredStockReport
    val lowStocksReport get() = findReport("lowStocks") as LowStockReportPresenter
    val overviewReport get() = findReport("overview") as OverviewReportTab
    val paymentModesReport get() = findReport("paymentModes") as PaymentModesReport
    val profitsReport get() = findReport("profits") as ProfitReportCache
    val remainingStocksReport get() = findReport("remainingStocks") as RemainingStocksReportSource
    val salesCountReport get() = findReport("salesCount") as SalesCountReport
    val salesReport get() = findReport("sales") as SalesReportTab
    val soldByReport get() = findReport("soldBy") as SoldByReportProvider
    val taxReport get() = findReport("tax") as TaxReportTab
    val topCategoryReport get() = findReport("topCategory") as TopCategoryReport
    val topCustomersReport get() = findReport("topCustomers") as TopCustomersReport
    val topStocksReport get() = findReport("topStocks") as TopStocksReportProvider

    /**
     * Matches on title and returns null for a title not in the cached list, such as a hidden
     * report.
     */
    fun findReport(title: String): SalesListPage? = getCachedReports().find { it.title == title }

    fun getCachedReports(): ArrayList<SalesListPage> {
        return cachedReports ?: throw IllegalStateException("activeReportListCache shouldn't be null at this state")
    }

    fun getSelectedReportType(): ObservableValue<String> {
        return selectedReportType
    }

    fun loadReports(activity: FragmentActivity, callback: Callback) {
        Reff.users.document(Reff.getUserId(activity)).get()
            .addOnCompleteListener { task -> onReportsFetched(callback, task) }
    }

    fun openReport(ctx: Context, reportType: String) {
        try {
            // A loaded list without this report, for example one the user hid, shows a message and
            // selects "manager" instead.
            if (findReport(reportType) == null) {
                Toast.makeText(
                    ctx,
                    R.string.report_not_available,
                    Toast.LENGTH_LONG
                ).show()
                postReportType("manager")
                return
            }
            postReportType(reportType)
        } catch (exception: java.lang.Exception) {
            // Reports not loaded yet: keep the selection so it applies once they arrive.
            postReportType(reportType)
        }
    }

    fun postReportType(reportType: String) {
        selectedReportType.postValue(reportType)
    }

    fun saveReportVisibility(context: Context, visibleReports: List<String>, hiddenReports: List<String>) {
        // Both lists are stored under their own keys on the signed-in user's document.
        val visibilityMap = mutableMapOf<String, Any>(
            "visibleReports" to visibleReports,
            "hiddenReports" to hiddenReports
        )
        Reff.users.document(Reff.getUserId(context)).A(visibilityMap)
    }

    private fun onReportsFetched(
        callback: Callback,
        task: Task<DocumentSnapshot>
    ) {
        if (task.isSuccessful) {
            // Both non-null assertions throw if the task has no result or the document cannot be
            // turned into Users.
            val user: Users = task.result!!.toObject(Users::class.java)!!
            var activeReports = SalesListPage.createItems()

            val hiddenIds = user.getHiddenReports()
            // With no hidden list stored, the default report order from createItems stays
            // unchanged.
            if (hiddenIds != null) {
                val visibleIds = user.getVisibleReports()
                // Example: visible ["sales", "overview"] with items overview, tax, sales gives
                // tax, sales, overview; a title absent from the visible list gets index -1 and
                // sorts first, keeping its default order because sortWith is stable.
                val filtered = activeReports.filterTo(ArrayList()) { item -> !hiddenIds.contains(item.title) }
                // Visible reports keep the order stored for the user
                filtered.sortWith { first, second ->
                    visibleIds.indexOf(first.title).compareTo(visibleIds.indexOf(second.title))
                }
                activeReports = filtered
            }
            // Cached before the callback, so the getters and findReport work inside
            // onReportsLoaded.
            cachedReports = activeReports
            callback.onReportsLoaded(activeReports)
        } else {
            // On failure the cache is left as it was, so the getters still throw if nothing loaded
            // earlier.
            callback.onLoadFailed()
        }
    }

    companion object {

    }

    interface Callback {

        fun onLoadFailed()

        fun onReportsLoaded(list: ArrayList<SalesListPage>)
    }

}
