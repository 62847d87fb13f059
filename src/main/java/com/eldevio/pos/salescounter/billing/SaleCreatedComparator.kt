package com.eldevio.pos.salescounter.billing

import kotlin.comparisons.compareValues
import com.eldevio.pos.common.model.Sale

class SaleCreatedComparator<T> : Comparator<Any?> {
    override fun compare(o: Any?, t1: Any?): Int {
        val sale: Sale = t1 as Sale
        val sale1: Sale = o as Sale
        // Arguments go to compareValues in reversed order, t1's createdClientTs before o's.
        return compareValues(sale.createdClientTs, sale1.createdClientTs)
    }
}
