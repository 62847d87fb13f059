/*
 * Mutable per-item tax record whose clone() makes a field-by-field copy through Object.clone;
 * every field is a primitive or String, so the copy changes independently.
 */
package com.eldevio.pos.common.model

class SaleItemTax : Cloneable {
    var id: String = ""
    var name: String = ""
    var value: Double = 0.0
    var amount: Double = 0.0
    var taxType: String = "tax"
    var isIncludedInPrice: Boolean = false
    var saleItemId: String = ""
    var taxableAmount: Double = 0.0

    // Create a clone method of the object
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleItemTax {
        return super.clone() as SaleItemTax
    }
}
