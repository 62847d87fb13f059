/*
 * Requests further pages as a RecyclerView nears the end of its items. On each scroll it compares
 * the item count with the count recorded when the last load finished. Growth past that count ends
 * the pending load. When no load is pending and the last visible position is within the threshold
 * of the end, it calls onLoadMore for the next page, but only if a network connection is reported.
 * A large enough drop in the count resets the page counter, and reset() restores the starting
 * state for a new data set.
 */
package com.synevik.library

import android.content.Context
import android.net.ConnectivityManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    /**
     * This is the base distance from the end, counted in items. Grids multiply it by their span
     * count.
     */
    private var visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * It starts true, so no request fires until the list first holds items.
     */
    private var loading = true
    private val startingPageIndex = 0

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = view.layoutManager ?: return
        // Scale the threshold by the span count without changing the base value
        var threshold = visibleThreshold
        if (layoutManager is GridLayoutManager)
            // For example, a base of 5 with 3 spans gives a threshold of 15.
            threshold *= layoutManager.spanCount

        if (layoutManager is StaggeredGridLayoutManager)
            threshold *= layoutManager.spanCount

        super.onScrolled(view, dx, dy)

        val totalItemCount = layoutManager.itemCount
        // GridLayoutManager extends LinearLayoutManager, so the first branch also handles grids.
        val lastVisibleItem = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                // A staggered grid reports one last position per span, and the largest is used.
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                findMax(lastVisibleItemPositions)
            }
            else -> 0
        }

        // The reset needs a drop of at least two. With a previous total of 20, a count of 18
        // resets the page but 19 does not.
        if (totalItemCount < previousTotalItemCount - 1) {
            log("PAGEPAGE", "totalItemCount < previousTotalItemCount: totalItemCount: $totalItemCount, previousTotalItemCount: $previousTotalItemCount")
            this.currentPage = startingPageIndex
            this.previousTotalItemCount = totalItemCount
            // An empty list keeps loading true, so the next growth counts as a finished load.
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        // A load counts as finished once the count grows past the previous total. For example,
        // with a previous total of 20, any count above 20 finishes it, however short the page.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // For example, last visible position 16 plus threshold 5 gives 21, which exceeds a total
        // of 20, so a page is requested.
        if (!loading && lastVisibleItem + threshold > totalItemCount) {
            // When offline nothing changes, so the next scroll checks again.
            if (isNetworkConnected(view.context)) {
                // The page is incremented first, so starting from index 0 the first request asks
                // for page 1.
                currentPage++
                onLoadMore(currentPage, totalItemCount, view)
                // This blocks further requests until the item count grows past the recorded total.
                loading = true
            }
        }
    }

    /**
     * The first element seeds max, so negative positions are compared correctly. An empty array
     * returns 0.
     */
    private fun findMax(lastVisiblePositions: IntArray): Int {
        var max = 0
        for (i in lastVisiblePositions.indices) {
            if (i == 0 || lastVisiblePositions[i] > max) {
                max = lastVisiblePositions[i]
            }
        }
        return max
    }

    /**
     * Call this when the data set is replaced, so counting starts again from an empty list.
     */
    fun reset() {
        this.currentPage = startingPageIndex
        this.previousTotalItemCount = 0
        this.loading = true
    }

    //LoadMore Override
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    //Returns true if internet connection available
    private fun isNetworkConnected(context: Context): Boolean {
        // This relies on ConnectivityManager's active network info. A null result counts as
        // offline.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}
