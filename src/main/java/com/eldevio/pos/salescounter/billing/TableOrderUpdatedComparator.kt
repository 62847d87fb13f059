package com.eldevio.pos.salescounter.billing

import com.synevik.library.ts0
import com.eldevio.resto.core.model.TableOrder

class TableOrderUpdatedComparator<T> : Comparator<Any?> {
    /**
     * Arguments go to ts0.a in reversed order, t1's uAt before o's; both must be TableOrder.
     */
    override fun compare(o: Any?, t1: Any?): Int {
        val tableOrder: TableOrder = t1 as TableOrder
        val tableOrder1: TableOrder = o as TableOrder
        return ts0.a(tableOrder.uAt, tableOrder1.uAt)
    }
}
