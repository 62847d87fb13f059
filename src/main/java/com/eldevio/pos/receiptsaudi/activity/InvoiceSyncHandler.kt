/*
 * Callback for a Firestore document read that first stores the mapped Invoice in activity.invoice
 * and then passes it to onInvoiceLoaded; a missing document shows a short toast and finishes the
 * activity.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.pw5
import com.eldevio.pos.common.model.Invoice

// Handle invoice sync result
class InvoiceSyncHandler(private val activity: ReceiptActivity) : (DocumentSnapshot) -> Unit {
    override fun invoke(document: DocumentSnapshot) {
        if (document.exists()) {
            activity.invoice = document.toObject(Invoice::class.java)
            val invoice = activity.invoice!!
            activity.onInvoiceLoaded(invoice)
        } else {
            Toast.makeText(activity.applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
