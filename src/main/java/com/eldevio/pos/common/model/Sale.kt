/*
 * Holds one sale's record: ids, invoice details, client and server timestamps, status, parking
 * details, a state object and a history list, all mutable behind a no-argument constructor.
 */
package com.eldevio.pos.common.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable

@Suppress("unused")
class Sale : Cloneable, Serializable {
    constructor()

    var id: String = ""

    var version: String = "2021-10-22"

    var invoiceId: String = ""

    var invoiceNumber: String = ""

    var createdClientTs: Long = 0L

    var createdServerTs: Long = 0L

    var updatedClientTs: Long = 0L

    var updatedServerTs: Long = 0L

    var createdByUserId: String = ""

    var currencyCode: String = ""

    var status: String = ""

    @field:ServerTimestamp
    var syncTsFirestore: Timestamp? = null

    var tableOrderId: String = ""

    var parkId: String? = null

    var parkedNote: String? = null

    @JvmField
    var state: SaleState = SaleState()

    var history: List<SaleHistoryEntry> = ArrayList()

    /**
     * Object.clone copies field by field, so the copy shares this sale's state object and history
     * list.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Sale {
        return super.clone() as Sale
    }
}
