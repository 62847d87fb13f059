/*
 * Holds one purchase line whose quantities and amounts are Long values with a Millis suffix.
 */
package com.eldevio.pos.core.models

class PurchaseItem : Cloneable {
    var id: String = ""

    var inventoryItemId: String? = null

    var name: String? = null

    var purchaseItemId: String? = null

    var quantityMillis: Long = 0

    var costPriceMillis: Long = 0

    var amountMillis: Long = 0

    var pendingQtyMillis: Long = 0

    var receivedQtyMillis: Long = 0

    var isCancelled: Boolean = false

    public override fun clone(): PurchaseItem = super.clone() as PurchaseItem

    /**
     * Both conditions must hold; isCancelled is not consulted.
     */
    fun checkIsFulfilled(): Boolean =
        quantityMillis == receivedQtyMillis && pendingQtyMillis == 0L
}
