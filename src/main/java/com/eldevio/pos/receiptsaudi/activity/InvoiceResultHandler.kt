package com.eldevio.pos.receiptsaudi.activity

import android.widget.Toast
import com.synevik.library.fo1
import com.synevik.library.pw5
import com.eldevio.pos.common.model.Invoice

// Handle invoice result
class InvoiceResultHandler(private val activity: ReceiptActivity) : (fo1) -> Unit {
    override fun invoke(document: fo1) {
        // A false d() shows a toast and closes the activity.
        if (document.d()) {
            // The !! throws if x returns null.
            val invoice = document.x(Invoice::class.java)!!
            activity.onInvoiceLoaded(invoice)
        } else {
            Toast.makeText(activity.applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
