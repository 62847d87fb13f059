package com.eldevio.pos.receiptsaudi.activity

import com.google.firebase.firestore.QuerySnapshot
import com.eldevio.pos.common.model.InvoiceMemo

// Load memos from snapshot
class MemoListLoader(
    private val memos: MutableList<InvoiceMemo>,
    private val ids: List<String>,
    private val activity: ReceiptActivity
) : (QuerySnapshot) -> Unit {
    override fun invoke(pn: QuerySnapshot) {
        for (document in pn.documents) {
            // Memos are appended to the passed list, and !! throws on a null result.
            memos.add(document.toObject(InvoiceMemo::class.java)!!)
        }

        // Sort memos by the position of their id in the given id list
        val order = ids.withIndex().associate { it.value to it.index }
        val sorted = memos.sortedWith(MemoOrderComparator(order))
        activity.showInvoiceMemos(sorted)
    }
}
