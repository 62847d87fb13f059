/*
 * Shows the short toast ow5.s0 through the activity's application context, and skips it when that
 * context is null.
 */
package com.eldevio.pos.receipt.activity

import android.widget.Toast
import com.synevik.library.ow5

internal class ShowContextToastCoroutine(private val activity: ReceiptActivity) {
    suspend fun run() {
        if (activity.applicationContext != null) {
            Toast.makeText(activity.applicationContext, ow5.s0, Toast.LENGTH_SHORT).show()
        }
    }
}
