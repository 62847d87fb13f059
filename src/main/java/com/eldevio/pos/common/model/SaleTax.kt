package com.eldevio.pos.common.model

class SaleTax : Cloneable {
    var id: String = ""
    var name: String = ""
    var value: Double = 0.0
    var amount: Double = 0.0
    var taxType: String = "tax"

    // Create a clone method of the object
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SaleTax {
        // Shallow Object.clone copy; fields hold only primitives and strings.
        return super.clone() as SaleTax
    }
}
