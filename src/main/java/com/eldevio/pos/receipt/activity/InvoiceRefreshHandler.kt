package com.eldevio.pos.receipt.activity

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Lambda
import com.eldevio.pos.common.model.Invoice

class InvoiceRefreshHandler(private val activity: ReceiptActivity) : Lambda<Any>(1), Function1<Any?, Any> {

    fun handleInvoice(doc: DocumentSnapshot) {
        activity.showInvoice(doc.toObject<Invoice>(Invoice::class.java))
    }

    override fun invoke(p1: Any?): Any {
        // Casting to non-null DocumentSnapshot makes a null argument throw before setInvoice is ever called.
        handleInvoice(p1 as DocumentSnapshot)
        return Unit
    }
}
