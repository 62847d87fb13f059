/*
 * Works as a one-argument callback on a Firestore query result: it converts each returned document
 * to a ParkedSale, turns that into a Sale with the fragment's localeUtil, and hands the fragment
 * the sales it was built with followed by the converted ones.
 */
package com.eldevio.pos.salescounter.billing

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Lambda
import com.google.firebase.firestore.QuerySnapshot
import kotlin.collections.plus
import com.eldevio.pos.common.helper.SaleHelper
import com.eldevio.pos.common.model.ParkedSale
import com.eldevio.pos.common.model.Sale

class ParkedSalesLoader(
    private val fragment: BillingBaseFragment,
    private val sales: List<Sale>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        loadParkedSales(p1 as QuerySnapshot)
        return Unit
    }

    fun loadParkedSales(documents: QuerySnapshot) {
        val parkedSales = mutableListOf<Sale>()
        for (t in documents) {
            val document = t as DocumentSnapshot
            val sale = document.toObject(ParkedSale::class.java) as ParkedSale
            // Set after toObject, so the document id replaces any id read from the stored fields.
            sale.id = document.id
            parkedSales.add(SaleHelper.parkToSale(sale, fragment.localeUtil))
        }
        // plus builds a new list and leaves sales unchanged; an empty query result gives the
        // fragment the original sales alone.
        fragment.updateSavedSales(sales.plus(parkedSales))
    }
}
