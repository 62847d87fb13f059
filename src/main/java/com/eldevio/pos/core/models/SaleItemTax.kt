/*
 * Mutable tax record tied to one sale item by saleItemId, with default values for new instances.
 */
package com.eldevio.pos.core.models

class SaleItemTax : Cloneable {
    var id: String = ""
    var name: String = ""
    var value: Double = 0.0
    var taxType: String = "tax"
    var amount: Double = 0.0
    var saleItemId: String = ""
    var isIncludedInPrice: Boolean = false
    var taxableAmount: Double = 0.0


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleItemTax {
        // Object.clone copies each field; the strings are shared, but strings are immutable.
        return super.clone() as SaleItemTax
    }
}
