/*
 * Stores the given Sale on the fragment first, then passes it to bindSale; an argument that is not
 * a Sale fails the cast.
 */
package com.eldevio.pos.salescounter.billing

import kotlin.jvm.internal.Lambda
import com.eldevio.pos.common.model.Sale

class SaleSelectionHandler(private val fragment: BillingBaseFragment) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        handleSale(p1 as Sale)
        return Unit
    }

    fun handleSale(sale: Sale) {
        fragment.sale = sale
        fragment.bindSale(sale)
    }
}
