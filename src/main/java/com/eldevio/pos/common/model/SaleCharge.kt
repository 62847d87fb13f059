/*
 * Holds one charge on a sale, with a value, an amount and a percentage flag; clone returns a
 * field-by-field copy.
 */
package com.eldevio.pos.common.model

class SaleCharge: Cloneable {
    var id: String = ""
    var chargeId: String = ""
    var name: String = ""
    var amount: Double = 0.0
    var value: Double = 0.0
    var isPercentage: Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleCharge {
        return super.clone() as SaleCharge
    }
}
