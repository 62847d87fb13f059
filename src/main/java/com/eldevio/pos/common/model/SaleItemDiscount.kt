/*
 * Mutable discount record; clone() makes a field-by-field copy through Object.clone, so changing
 * the copy's fields leaves the original unchanged.
 */
package com.eldevio.pos.common.model

class SaleItemDiscount : Cloneable {
    var id: String = ""
    var name: String = ""
    var value: Double = 0.0
    var isPercentage: Boolean = false
    var amount: Double = 0.0

    // Create a clone method of the object
    @Throws(CloneNotSupportedException::class)
    override fun clone(): SaleItemDiscount {
        return super.clone() as SaleItemDiscount
    }
}
