/*
 * Holds a serializable variant record. PropertyName pins several short-named fields to fixed
 * Firestore field names. isFraction derives the selling mode from the type string, and stockInInt
 * rounds stock to a whole number. clone returns a shallow copy.
 */
package com.eldevio.pos.common.model

import com.google.firebase.firestore.PropertyName
import java.io.Serializable

class ItemVariant : Cloneable, Serializable {

    var id: String? = null

    var stock: Double = 0.0

    var type: String? = null

    var cost: Double = 0.0

    var price: Double = 0.0

    var mrp: Double = 0.0

    var disePrice: Double = 0.0

    /**
     * The annotated properties here keep their exact stored names, whatever the mapper would
     * derive from the getter names.
     */
    @get:PropertyName("vName")
    @set:PropertyName("vName")
    var vName: String? = null

    var categoryId: String? = null

    var itemId: String? = null

    var itemName: String? = null

    var description: String? = null

    var barcode: String? = null

    var tags: List<String> = ArrayList()

    var sf: Boolean = false

    var inclTax: Boolean = false

    var modifiers: List<String>? = ArrayList()

    @get:PropertyName("sCtrl")
    @set:PropertyName("sCtrl")
    var sCtrl: Boolean = false

    var tax: Double = 0.0

    var expDate: Long = 0L

    var expAlertBefore: Int = 0

    var ingredientMap: HashMap<String, Double> = HashMap<String, Double>()

    var trackIngredient: Boolean = false

    var instant: Boolean = false

    var intNote: String? = null

    var color: String? = null

    var shape: String? = null

    var sku: String? = null

    var note: String? = null

    @get:PropertyName("sAlert")
    @set:PropertyName("sAlert")
    var sAlert: Double = 0.0

    @get:PropertyName("sTrk")
    @set:PropertyName("sTrk")
    var sTrk: Boolean = false

    var position: Int = 0


    var images: List<VariantImages> = ArrayList()

    var sfConfig: ItemSfConfig = ItemSfConfig()


    fun isFraction(): Boolean {
        // The match ignores case, so "Fraction" gives true, and a null type gives false.
        return type?.equals("fraction", true)  ?: false
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ItemVariant {
        // This copy is shallow: tags, modifiers, images, ingredientMap and sfConfig are shared
        // with the original.
        val clone = super.clone() as ItemVariant
        return clone
    }

    /**
     * Math.round rounds half up to a Long, so 2.5 gives 3 and -2.5 gives -2, and toInt then
     * narrows it to Int.
     */
    val stockInInt: Int get() = Math.round(stock).toInt()

}
