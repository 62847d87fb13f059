/*
 * Holds one sale record: its ids, invoice references, client and server timestamps, currency,
 * status, parking and table links, and a history list, plus a SaleState exposed as a plain Java
 * field.
 */
package com.eldevio.pos.core.models

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable

class Sale : Cloneable, Serializable {
    var id = ""
    var invoiceId: String = ""
    var invoiceNumber: String = ""
    var parkId: String? = null
    var createdClientTs: Long = 0
    var createdServerTs: Long = 0
    /**
     * Firestore fills this with the server's time when the document is written with the value
     * still null.
     */
    @ServerTimestamp
    var syncTsFirestore: Timestamp? = null
    var createdByUserId: String = ""
    var updatedServerTs: Long = 0
    var updatedClientTs: Long = 0
    @JvmField
    var state = SaleState()
    var currencyCode: String = ""
    var status: String = ""
    var parkedNote: String? = null
    var tableOrderId: String = ""
    var history: List<SaleHistoryEntry> = ArrayList()
    var version = "2021-10-22"

    /**
     * The clone is shallow, so state and history stay shared between the copy and the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Sale {
        return super.clone() as Sale
    }
}
