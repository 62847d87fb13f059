package com.synevik.library

import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Sale
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.resto.core.model.CartQtyChangeEvent
import com.eldevio.resto.core.model.Table
import com.eldevio.resto.core.model.TableOrder
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import java.util.Date

/**
 * Makes an open table order of the cart's sale for the table picked in the cart's table list
 * (BillingBaseFragment.handleTableSelection). Each sale line becomes one quantity event of the
 * order, keyed, named and counted in thousandths as the table counter (TableCounterActivity)
 * writes them, so the order opens there with the sale's items.
 */
object TableOrderHelper {

    fun createTableOrder(sale: Sale, table: Table): TableOrder {
        val ts = Date().time
        val posEvents = HashMap<String, CartQtyChangeEvent>()
        val modifiers = HashMap<String, List<SaleItemModifier>>()
        for (item in sale.state.items) {
            // The table counter's product key: item id and variant id, e.g. "abc_2".
            val productId = "${item.itemId}_${item.variantId}"
            val event = CartQtyChangeEvent()
            event.setId(productId)
            event.setQtyMillis(Math.round(item.quantity * 1000))
            event.setTs(ts)
            event.setCatId(item.categoryId)
            event.setName((item.itemName + " " + (item.variantName ?: "")).trim())
            posEvents[Reff.getNewId()] = event
            if (item.modifiers.isNotEmpty()) {
                modifiers[item.variantId] = item.modifiers
            }
        }
        val order = TableOrder()
        order.id = Reff.getNewId()
        order.cAt = Timestamp.now()
        order.uAt = Timestamp.now()
        order.ts = FieldValue.serverTimestamp()
        order.setPosEvents(posEvents)
        order.setModifiers(modifiers)
        order.status = "open"
        order.customerId = sale.state.customerId
        order.customerName = sale.state.customerName
        order.customerEmail = sale.state.customerEmail
        order.customerPhoneCode = sale.state.customerPhoneCode
        order.customerNumber = sale.state.customerPhoneNumber
        order.customerAddress = sale.state.customerAddress
        order.table = table
        return order
    }
}
