package com.eldevio.pos.salescounter.billing

import kotlin.comparisons.compareValues
import com.eldevio.resto.core.model.TableOrder

class TableOrderUpdatedComparator<T> : Comparator<Any?> {
    /**
     * Arguments go to compareValues in reversed order, t1's uAt before o's; both must be TableOrder.
     */
    override fun compare(o: Any?, t1: Any?): Int {
        val tableOrder: TableOrder = t1 as TableOrder
        val tableOrder1: TableOrder = o as TableOrder
        return compareValues(tableOrder.uAt, tableOrder1.uAt)
    }
}
