/*
 * Callback that maps a DocumentSnapshot to SfOrder and passes the result to
 * activity.loadOnlineOrder.
 */
package com.eldevio.pos.receipt.activity

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Lambda
import com.eldevio.pos.common.model.storefront.SfOrder

class SfOrderUpdateHandler(private val activity: ReceiptActivity) : Lambda<Any>(1), Function1<Any?, Any> {

    fun handleOrder(doc: DocumentSnapshot) {
        activity.loadOnlineOrder(doc.toObject<SfOrder>(SfOrder::class.java))
    }

    override fun invoke(p1: Any?): Any {
        // Unlike the nullable cast in SfOrderHandler, this cast throws on a null argument, so
        // loadOnlineOrder is never reached with null.
        handleOrder(p1 as DocumentSnapshot)
        return Unit
    }
}
