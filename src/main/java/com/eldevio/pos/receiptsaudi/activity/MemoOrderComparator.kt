/*
 * Orders memos by the index of their id in order; ids absent from the map give null, which
 * compareValues sorts first.
 */
package com.eldevio.pos.receiptsaudi.activity

import com.eldevio.pos.common.model.InvoiceMemo

// Comparator for sorting memos
class MemoOrderComparator(private val order: Map<String, Int>) : Comparator<InvoiceMemo> {
    override fun compare(memo: InvoiceMemo, memo1: InvoiceMemo): Int {
        return compareValues(order[memo.id], order[memo1.id])
    }
}
