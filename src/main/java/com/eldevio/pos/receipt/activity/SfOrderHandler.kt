/*
 * Callback that maps a possibly null DocumentSnapshot to SfOrder and passes the result to
 * activity.loadOnlineOrder. A null snapshot is ignored.
 */
package com.eldevio.pos.receipt.activity

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Lambda
import com.eldevio.pos.common.model.storefront.SfOrder

class SfOrderHandler(private val activity: ReceiptActivity) : Lambda<Any>(1), Function1<Any?, Any> {

    fun handleOrder(doc: DocumentSnapshot?) {
        if (doc != null)
            activity.loadOnlineOrder(doc.toObject<SfOrder>(SfOrder::class.java))
    }

    override fun invoke(p1: Any?): Any {
        // The nullable cast lets null through to handleOrder, but a non-null argument of another
        // type throws ClassCastException.
        handleOrder(p1 as DocumentSnapshot?)
        return Unit
    }
}
