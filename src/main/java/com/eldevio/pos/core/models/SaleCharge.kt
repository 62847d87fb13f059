/*
 * Holds one charge on a sale: a name, a value that may be a percentage, and an amount field.
 */
package com.eldevio.pos.core.models

class SaleCharge : Cloneable {
    var id: String = ""
    var chargeId: String = ""
    var name: String = ""
    var amount = 0.0
    var value = 0.0
    var isPercentage = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleCharge {
        return super.clone() as SaleCharge
    }
}
