/*
 * Works as a one-argument callback on a Firestore document: if the document exists and its status
 * equals "parked", it calls j() on the document's reference, and otherwise does nothing.
 */
package com.eldevio.pos.salescounter.billing

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Lambda

object ParkedSaleCleaner : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        deleteIfParked(p1 as DocumentSnapshot)
        return Unit
    }

    fun deleteIfParked(document: DocumentSnapshot) {
        if (document.exists()) {
            val status = document.get("status")
            if (status == "parked") {
                document.reference.j()
            }
        }
    }
}
