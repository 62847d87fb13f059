package com.eldevio.pos.receiptsaudi.activity

import android.widget.Toast
import com.synevik.library.fo1
import com.synevik.library.pw5
import com.eldevio.pos.common.model.Sale

// Handle sales result
class SaleResultHandler(private val activity: ReceiptActivity) : (fo1) -> Unit {
    override fun invoke(document: fo1) {
        // When d() is false, a toast is shown and the activity finishes, so nothing after this
        // runs.
        if (document.d()) {
            // The !! throws if x returns null here.
            val sale = document.x(Sale::class.java)!!
            activity.loadReceiptForSale(sale)
        } else {
            Toast.makeText(activity.applicationContext, pw5.L, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
