/*
 * Maps an existing Firestore document to Sale and hands it to activity.loadReceiptForSale; if the
 * document does not exist, it shows a short toast and closes the activity instead.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.pw5
import com.eldevio.pos.common.model.Sale

// Handle sales result
class SaleResultHandler(private val activity: ReceiptActivity) : (DocumentSnapshot) -> Unit {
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
