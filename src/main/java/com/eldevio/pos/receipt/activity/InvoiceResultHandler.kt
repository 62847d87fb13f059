package com.eldevio.pos.receipt.activity

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Lambda
import com.eldevio.pos.common.model.Invoice

class InvoiceResultHandler(private val activity: ReceiptActivity) : Lambda<Any>(1), Function1<Any?, Any> {

    fun handleInvoice(doc: DocumentSnapshot) {
        activity.showInvoice(doc.toObject<Invoice>(Invoice::class.java))
    }

    /**
     * The unchecked cast means a null or non-DocumentSnapshot argument throws instead of reaching setInvoice.
     */
    override fun invoke(p1: Any?): Any {
        handleInvoice(p1 as DocumentSnapshot)
        return Unit
    }
}
