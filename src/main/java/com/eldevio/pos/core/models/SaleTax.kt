/*
 * Mutable tax record for a whole sale, with no sale-item link; clone makes a field-by-field copy.
 */
package com.eldevio.pos.core.models

class SaleTax : Cloneable {
    var id: String = ""
    var name: String = ""
    var value: Double = 0.0
    var taxType: String = "tax"
    var amount: Double = 0.0


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleTax {
        return super.clone() as SaleTax
    }
}
