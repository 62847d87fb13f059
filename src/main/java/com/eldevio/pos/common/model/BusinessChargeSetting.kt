/*
 * Holds one charge, tax or discount setting, built from a loosely typed map by fromMap. fromMap
 * reads the name, value, percentage and auto keys and takes its id from Reff.getNewId(). It stores
 * the given type as settingType and the position as chargeId. amount and saleItemId keep their
 * defaults and are left for other code to set.
 */
package com.eldevio.pos.common.model

import com.synevik.library.t34
import com.eldevio.pos.common.helper.Reff

class BusinessChargeSetting {
    var id: String = ""

    var name: String = ""

    var saleItemId: String = ""

    var autoAdd: Boolean = false

    var isPercentage: Boolean = false

    var value: Double = 0.0

    var amount: Double = 0.0

    var settingType: String = ""

    var chargeId: String? = null

    companion object
    {
        fun fromMap(map : Map<String, Any>, type:String, position: String?, localeUtil: t34): BusinessChargeSetting
        {
            var chargeName = map["name"] as String?
            var value = (map["value"] as Double?) ?:0.0
            var percentage = (map["percentage"] ?: false) as Boolean

            if (chargeName.isNullOrBlank())
            {
                // None of these types or charge ids gets a default name
                when(type)
                {
                    "charge" -> {
                        when(position)
                        {
                            "packing" -> {
                            }
                            "service" -> {
                            }
                            "delivery" -> {
                            }
                            "other" -> {
                            }
                        }
                    }
                    "tax" -> {
                    }
                    "discount" ->
                    {
                    }
                }
            }

            var item  = BusinessChargeSetting()
            item.id = Reff.getNewId()
            // A null name becomes an empty string, but a blank name is kept as it is.
            item.name = chargeName ?: ""
            item.autoAdd = (map["auto"] ?: false) as Boolean
            item.settingType = type
            item.isPercentage = percentage
            item.value = value
            // A null position leaves chargeId null.
            item.chargeId = position

            return item
        }
    }


}
