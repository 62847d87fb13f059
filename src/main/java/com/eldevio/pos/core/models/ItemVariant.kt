/*
 * Mutable variant record mapped to Firestore fields, some of them stored under explicitly pinned
 * short names. It can be cloned and Java-serialized, and it derives a rounded stock count and a
 * fraction-type flag.
 */
package com.eldevio.pos.core.models

import com.google.firebase.firestore.PropertyName
import java.io.Serializable

class ItemVariant : Cloneable, Serializable {
    var id: String? = null
    var itemId: String? = null
    var itemName: String? = null
    var categoryId: String? = null
    var color: String? = null

    /**
     * Both accessors carry the annotation so that Firestore reads and writes use the same field
     * name.
     */
    @get:PropertyName("vName")
    @set:PropertyName("vName")
    var vName: String? = null
    var shape: String? = null

    var cost: Double = 0.0
    var price: Double = 0.0
    var disePrice: Double = 0.0
    var mrp: Double = 0.0

    var tags: List<String> = mutableListOf()
    var images: List<VariantImages> = mutableListOf()
    var sf = false

    var type: String? = null

    var sku: String? = null
    var barcode: String? = null
    var stock = 0.0
    var inclTax = false
    var tax = 0.0
    var description: String? = null
    var note: String? = null // addiotional note
    var intNote: String? = null // internal note
    var position: Int = 0


    @get:PropertyName("sAlert")
    @set:PropertyName("sAlert")
    var sAlert = 0.0

    @get:PropertyName("sTrk")
    @set:PropertyName("sTrk")
    var sTrk = false

    @get:PropertyName("sCtrl")
    @set:PropertyName("sCtrl")
    var sCtrl = false
    var instant = false

    var sfConfig: ItemSfConfigLegacy = ItemSfConfigLegacy()


    var modifiers: List<String>? = mutableListOf()
    var expDate: Long = 0
    var expAlertBefore: Int = 0

    var trackIngredient: Boolean = false
    var ingredientMap = HashMap<String, Double>()

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ItemVariant {
        // super.clone is shallow: tags, images, sfConfig and ingredientMap stay shared with the
        // copy.
        return super.clone() as ItemVariant
    }

    /**
     * Math.round rounds half up: 2.5 gives 3, and -2.5 gives -2.
     */
    val stockInInt: Int
        get() = Math.round(stock).toInt()

    /**
     * A null type counts as not fractional; matching ignores case, so FRACTION qualifies.
     */
    val isFraction: Boolean
        get() = type?.equals("fraction", ignoreCase = true) ?: false
}
