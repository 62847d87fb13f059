/*
 * Callback for a Firestore document read: an existing document becomes a Sale passed to
 * activity.loadReceiptForSale, while a missing one shows a short toast and finishes the activity,
 * so no receipt is built.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.pw5
import com.eldevio.pos.common.model.Sale

// Handle sale data
class SaleReceiver(private val activity: ReceiptActivity) : (DocumentSnapshot) -> Unit {
    override fun invoke(document: DocumentSnapshot) {
        if (document.exists()) {
            val sale = document.toObject(Sale::class.java)!!
            activity.loadReceiptForSale(sale)
        } else {
            Toast.makeText(activity.applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
