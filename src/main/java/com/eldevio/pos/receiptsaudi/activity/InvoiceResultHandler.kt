/*
 * Callback for a Firestore document read: an existing document is mapped to Invoice and passed to
 * activity.onInvoiceLoaded, while a missing one shows a short toast and closes the activity.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.pw5
import com.eldevio.pos.common.model.Invoice

// Handle invoice result
class InvoiceResultHandler(private val activity: ReceiptActivity) : (DocumentSnapshot) -> Unit {
    override fun invoke(document: DocumentSnapshot) {
        if (document.exists()) {
            val invoice = document.toObject(Invoice::class.java)!!
            activity.onInvoiceLoaded(invoice)
        } else {
            Toast.makeText(activity.applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
