package com.eldevio.pos.core.models

import com.synevik.library.x18

class BusinessChargeSetting {
    var id: String = ""
    var name: String = ""
    var settingType: String = ""
    var saleItemId: String = ""
    var amount: Double = 0.0

    var isPercentage: Boolean = false
    var value: Double = 0.0

    var chargeId: String? = null
    var autoAdd: Boolean = false

    companion object {
        fun fromMap(
            map: Map<String, Any>,
            type: String,
            chargeCategory: String?
        ): BusinessChargeSetting {
            val name = map["name"] as String?
            val value = (map["value"] as Number?)?.toDouble() ?: 0.0
            // Missing keys fall back to defaults; "value" accepts any number, but a present value
            // of another type, such as a String under "percentage", throws ClassCastException.
            val isPercentage = (map["percentage"] ?: false) as Boolean

            if (name.isNullOrBlank()) {
                // none of these branches changes the result
                when (type) {
                    "tax", "discount" -> {}
                    "charge" -> if (chargeCategory != null) {
                        when (chargeCategory) {
                            "service", "delivery", "packing", "other" -> {}
                        }
                    }
                }
            }

            return BusinessChargeSetting().apply {
                this.id = x18.a.a()
                // A missing name becomes an empty string; a blank name is kept as given.
                this.name = name ?: ""
                this.settingType = type
                // chargeId holds the category argument, not a value read from the map.
                this.chargeId = chargeCategory
                this.autoAdd = (map["auto"] ?: false) as Boolean
                this.isPercentage = isPercentage
                this.value = value
            }
        }
    }
}
