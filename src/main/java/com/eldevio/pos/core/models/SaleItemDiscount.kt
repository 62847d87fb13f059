/*
 * Mutable discount record for one sale item; clone returns a field-by-field copy holding only
 * primitives and strings.
 */
package com.eldevio.pos.core.models

class SaleItemDiscount : Cloneable {
    var id: String = ""
    var amount: Double = 0.0
    var name: String = ""
    var value: Double = 0.0
    var isPercentage: Boolean = false


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleItemDiscount {
        return super.clone() as SaleItemDiscount
    }
}
