package com.synevik.library

import com.eldevio.resto.core.model.CartQtyChangeEvent
import com.eldevio.resto.core.model.KdsQtyChangeEvent
import com.eldevio.resto.core.model.TableOrderItemStatus

/**
 * Works out each product's state in a table order from its events, keyed by product id. The POS
 * events (quantity added or taken off, in millis) give qtyMillis, qtyAddedMillis and
 * qtyCancelledMillis; the kitchen's events move quantities on by their eventType: "confirmed"
 * (cooking), "ready" (out of cooking, ready), "cancelAck" (a cancel seen by the kitchen) and
 * "unavailable". What the kitchen has not confirmed yet is waiting (qtyUnConfirmedMillis).
 */
object TableOrderStatusHelper {

    @JvmStatic
    fun getItemStatuses(
        posEvents: Map<String, CartQtyChangeEvent>,
        kdsEvents: Map<String, KdsQtyChangeEvent>?
    ): MutableMap<String, TableOrderItemStatus> {
        val statuses = HashMap<String, TableOrderItemStatus>()
        for (event in posEvents.values.sortedBy { it.ts }) {
            val id = event.id ?: continue
            val status = statuses.getOrPut(id) { newStatus(id, event.ts) }
            if (status.title == null) status.title = event.name
            if (status.cId == null) status.cId = event.catId
            status.qtyMillis = status.qtyMillis + event.qtyMillis
            if (event.qtyMillis > 0) {
                status.qtyAddedMillis = status.qtyAddedMillis + event.qtyMillis
            } else {
                status.qtyCancelledMillis = status.qtyCancelledMillis - event.qtyMillis
            }
        }
        for (event in (kdsEvents ?: emptyMap()).values.sortedBy { it.ts }) {
            val id = event.id ?: continue
            val status = statuses.getOrPut(id) { newStatus(id, event.ts) }
            when (event.eventType) {
                "confirmed" -> status.qtyConfirmedMillis = status.qtyConfirmedMillis + event.qty
                "ready" -> {
                    status.qtyReadyMillis = status.qtyReadyMillis + event.qty
                    status.qtyConfirmedMillis = maxOf(0L, status.qtyConfirmedMillis - event.qty)
                }
                "cancelAck" -> status.qtyCancelAckMillis = status.qtyCancelAckMillis + event.qty
                "unavailable" -> status.qtyUnavailableMillis = status.qtyUnavailableMillis + event.qty
            }
        }
        for (status in statuses.values) {
            status.qtyCancelNotAckMillis = maxOf(0L, status.qtyCancelledMillis - status.qtyCancelAckMillis)
            status.qtyUnConfirmedMillis = maxOf(
                0L,
                status.qtyMillis - status.qtyConfirmedMillis - status.qtyReadyMillis - status.qtyUnavailableMillis
            )
        }
        return statuses
    }

    private fun newStatus(id: String, ts: Long): TableOrderItemStatus {
        val status = TableOrderItemStatus()
        status.id = id
        status.firstUpdateTs = ts
        return status
    }
}
