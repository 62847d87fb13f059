/*
 * Shows the short toast ow5.s0; PrintJobCoroutine runs this on Dispatchers.Main after a print
 * failure.
 */
package com.eldevio.pos.receipt.activity

import android.widget.Toast
import com.synevik.library.ow5

internal class ShowPrintToastCoroutine(private val activity: ReceiptActivity) {
    suspend fun run() {
        Toast.makeText(activity.applicationContext, ow5.s0, Toast.LENGTH_SHORT).show()
    }
}
