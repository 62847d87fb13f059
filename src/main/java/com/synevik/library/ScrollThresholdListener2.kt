/*
 * Reports through an optional callback when a list has scrolled down or up past a distance
 * threshold, and keeps the last reported result in thresholdReached.
 */
package com.synevik.library

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollThresholdListener2(
  private val threshold: Float,
  private val callback: ((Boolean) -> Unit)?
) : RecyclerView.OnScrollListener() {
  private var scrollDistance = 0f
  var thresholdReached = false
    private set

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    // Whenever the first visible item is position 0, the state resets to false on every scroll
    // event, in either direction.
    val lastVisiblePosition =
      (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    if (lastVisiblePosition == 0) {
      // Scrolled to the top
      thresholdReached = false
      callback?.invoke(false)
    } else if (dy > 0) {
      // Scrolling down
      scrollDistance += dy
      // Downward movement accumulates. With a threshold of 100, dy values of 60 then 50 reach 110
      // and report true once, then counting restarts from zero.
      if (scrollDistance > threshold) {
        // The user scrolled down more than the threshold
        scrollDistance = 0f // Reset the scroll distance
        thresholdReached = true
        callback?.invoke(true)
      }
    } else {
      // Scrolling up
      scrollDistance += dy
      // Upward dy is negative, so the distance must fall below -threshold, and any leftover
      // downward distance has to be cancelled first.
      if (scrollDistance < -threshold) {
        thresholdReached = false
        callback?.invoke(false)
        scrollDistance = 0f
      }
    }
  }

}
