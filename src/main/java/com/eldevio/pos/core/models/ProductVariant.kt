/*
 * Holds one sellable variant of a Product: its own stock, pricing, image and expiry data, plus
 * item fields that Product.productVariants copies in from the parent. stock and displayImage
 * choose between the variant's own value and the copied one, and clone copies only the modifiers
 * list.
 */
package com.eldevio.pos.core.models

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties

import java.io.Serializable

@IgnoreExtraProperties
class ProductVariant : Cloneable, Serializable {
    @get:PropertyName("uId")
    @set:PropertyName("uId")
    var uId = ""

    var id: String? = null

    var note: String? = null

    var s = 0
    var u = false
    var shape: String? = null
    var color: String? = null
    var spaces: MutableList<String>? = null
    var recipe: MutableList<RecipeEntry>? = null
    var modifiers: MutableList<String?>? = ArrayList()

    var i = false
    var sa = 0.0
    var t = 0.0
    var cost: Double? = 0.0
    var mrp: Double? = 0.0
    var sfSpecialPrice: Double? = null
    var sfDescription: String? = null
    var tags: List<String>? = null

    var images: MutableList<VariantImages>? = ArrayList()
    var price = 0.0

    /**
     * Only the first image is considered: a non-blank thumbnail wins, then a non-blank url,
     * otherwise null.
     */
    fun getImage(): String? {
        var imgUrl: String? = null
        if (!images.isNullOrEmpty()) {
            if (!images!!.first().thumbnail.isNullOrBlank()) {
                imgUrl = images!!.first().thumbnail
            } else if (!images!!.first().url.isNullOrBlank()) {
                imgUrl = images!!.first().url
            }
        }
        return imgUrl
    }

    var itemName: String = ""

    var itemId: String = ""

    var itemShape: String? = null

    var itemImage: String? = null

    var itemColor: String? = null

    var categoryId: String = ""


    /**
     * Stored in Firestore as unitString, not name.
     */
    @get:PropertyName("unitString")
    @set:PropertyName("unitString")
    var name: String? = null

    var c = false

    var isEmpty: Boolean = false

    var soldInFraction = false

    var f = 0.0   // if soldInFraction - some quantity is decimal.

    @get:PropertyName("expiry_date")
    @set:PropertyName("expiry_date")
    var expiryDate : Long = 0

    @get:PropertyName("expiry_alert_day")
    @set:PropertyName("expiry_alert_day")
    var expiryAlertDays = 0 // unit days

    var instant: Boolean = false

    var sfAdded = false
    var isDynamicPrice = false
    var trackIngredient: Boolean = false

    var barcode: String? = null
    var sku: String? = null

    @get:JvmName("getStock")
    val stock: Double
        get() {
            // s holds the whole-number count and f the fractional one; soldInFraction, set by
            // Product.productVariants, picks which one is returned.
            return if (soldInFraction) f else s.toDouble()
        }

    /**
     * Shallow apart from modifiers: images, recipe, spaces and tags stay shared, so adding an
     * image to a clone also adds it to the original.
     */
    public override fun clone(): ProductVariant {
        val clone = super.clone() as ProductVariant
        clone.modifiers = clone.modifiers?.map { it }?.toMutableList()
        return clone
    }

    /**
     * Falls back to itemImage, the parent product's img, when the variant has no image of its own.
     */
    @get:JvmName("getDisplayImage")
    val displayImage: String?
        get() = if (getImage() == null) {
            itemImage
        } else {
            getImage()
        }

}
