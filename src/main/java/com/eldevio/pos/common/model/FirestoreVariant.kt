/*
 * Maps a variant document from Firestore. @IgnoreExtraProperties makes the mapper skip document
 * fields that have no matching property. Read-only getters derive values from the stored fields:
 * stock from soldInFraction, image from the first entry in images, and longer names over the
 * one-letter fields. clone gives a shallow copy that has its own modifiers list.
 */
package com.eldevio.pos.common.model

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties
import java.io.Serializable

@IgnoreExtraProperties
class FirestoreVariant : Cloneable, Serializable {


    @JvmField
    var isNew: Boolean  =  false

    var instant: Boolean  =  false


    /**
     * Pins the Firestore field name to uId, whatever name would be derived from the Kotlin getter.
     */
    @get:PropertyName("uId")
    @set:PropertyName("uId")
    var uId: String = ""

    var itemId: String = ""

    var itemName: String = ""

    var tags: List<String>? = null

    var modifiers: List<String>? = ArrayList()


    var cost: Double? = 0.0

    var price: Double  =  0.0

    var mrp: Double? = 0.0

    var t: Double = 0.0

    var sfAdded: Boolean = false


    var categoryId: String = ""

    var s: Int = 0

    var f: Double = 0.0

    var isEmpty: Boolean = false

    var color: String? = null

    var barcode: String? = null

    var itemColor: String? = null

    var sku: String? = null

    var shape: String? = null

    var note: String? = null

    var id: String? = null


    var itemImage: String? = null


    var trackIngredient: Boolean = false

    var unitString: String? = null

    var itemShape: String? = null

    var sfDescription: String? = null

    var sfSpecialPrice: Double? = null

    var soldInFraction: Boolean = false

    var ingredientHaspMap: HashMap<String,Double> = HashMap<String,Double>()

    var images: List<VariantImages>? = ArrayList()


    var spaces: List<String>? = null

    var i: Boolean = false

    var sa: Double = 0.0

    var u: Boolean = false

    var c: Boolean = false

    var expiry_date: Long = 0L

    var expiry_alert_day: Int = 0

    var itemVariant: ItemVariant? = null

    var recipe: List<RecipeEntry>? = null



    constructor()

    constructor(empty: Boolean) {
        isEmpty = empty
    }


    /**
     * Sets only id; every other field keeps its default.
     */
    constructor(variant_id: String?) {
        id = variant_id
    }

    /**
     * Only the first image is checked: its thumbnail wins, then its url. A blank value counts as
     * absent, so a first image with both blank gives null even if later images have values.
     */
    val image: String?
        get() {
            if (!images.isNullOrEmpty()) {
                if (!images!!.first().thumbnail.isNullOrBlank()) {
                    return images!!.first().thumbnail
                }
                if (!images!!.first().url.isNullOrBlank()) {
                    return images!!.first().url
                }
            }
            return null
        }

    /**
     * With soldInFraction set this is f; otherwise s is widened, so s = 3 gives 3.0.
     */
    val stock: Double
        get() = if (soldInFraction) {
            f
        } else
            s.toDouble()


    val tax: Double get() = t
    val sCtrl: Boolean get() = c
    val sTrk: Boolean get() = u

    /** Whether the variant's stock is tracked (u). */
    val trackStock: Boolean get() = u

    /** Whether the sale of the variant is limited to its stock (c). */
    val stockLimited: Boolean get() = c

    /** The stock left to sell: f for fractions, s otherwise. */
    val availableStock: Double get() = stock

    /**
     * Falls back to the item's image when the variant has none.
     */
    val displayImage get() = image ?: itemImage

    val expDate get() = expiry_date

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): FirestoreVariant {
        // Object.clone copies fields shallowly, so images, tags, ingredientHaspMap, recipe and
        // itemVariant stay shared with the original. Only modifiers is replaced below, by a new
        // list holding the same strings.
        val clone = super.clone() as FirestoreVariant


        if (clone.modifiers !=null) {
            clone.modifiers = clone.modifiers!!.map { it }.toList()
        }

        return clone
    }
}
