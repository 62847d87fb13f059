/*
 * Turns RecyclerView vertical scrolling into boolean callbacks. Scroll deltas are summed in
 * scrolledDistance, giving true after more than threshold downward and false after more than
 * threshold upward, or whenever item 0 is visible.
 */
package com.synevik.library

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollThresholdListener(
  private val threshold: Float,
  private val callback: ((Boolean) -> Unit)?
) : RecyclerView.OnScrollListener() {

  companion object

  private var scrolledDistance: Float = 0f

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    if (layoutManager.findFirstVisibleItemPosition() == 0) {
      callback?.invoke(false)
    } else if (dy > 0) {
      // Leftover travel in the other direction is kept in the sum. With threshold 100, a scroll of
      // -30 and then +120 sums to 90, so no callback fires.
      scrolledDistance += dy
      if (scrolledDistance > threshold) {
        scrolledDistance = 0f
        callback?.invoke(true)
      }
    } else {
      scrolledDistance += dy
      if (scrolledDistance < -threshold) {
        callback?.invoke(false)
        scrolledDistance = 0f
      }
    }
  }

}
