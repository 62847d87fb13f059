package com.synevik.library

import android.util.Log

/**
 * Writes a debug line to the device log under the tag (EndlessScrollListener's paging trace).
 */
fun log(tag: String, message: String) {
    Log.d(tag, message)
}
