/*
 * Reports a result. A null text shows the long toast ow5.u0; otherwise the value of target.d() and
 * the text are passed to activity.sendEmail.
 */
package com.eldevio.pos.receipt.activity

import android.widget.Toast
import com.synevik.library.ow5
import com.synevik.library.pn1

internal class SaveImageResultCoroutine(
    private val text: String?,
    private val activity: ReceiptActivity,
    private val target: pn1
) {
    suspend fun run() {
        if (text == null) {
            Toast.makeText(activity.applicationContext, ow5.u0, Toast.LENGTH_LONG).show()
        } else {
            val uri = target.d()
            activity.sendEmail(uri, text)
        }
    }
}
