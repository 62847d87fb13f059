/*
 * Models a catalogue item mapped from Firestore, keeping stock, fraction and storefront data in
 * maps keyed by variant id next to the variants list. Reading productVariants copies product
 * fields and matching map entries into each variant in place. clone gives the copy its own variant
 * objects while the maps stay shared.
 */
package com.eldevio.pos.core.models

import kotlin.collections.emptyList
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.Timestamp
import kotlin.collections.emptyMap
import com.synevik.library.x18

import java.io.Serializable

@IgnoreExtraProperties
class Product : Comparable<Product>, Serializable, Cloneable {
    @get:PropertyName("oId")
    @set:PropertyName("oId")
    var oId: String = ""

    var name: String = ""

    /**
     * Keyed by variant id and read by productVariants only when the product is not sold in
     * fractions; fractions plays the same role otherwise.
     */
    var stocks: Map<String, Any> = emptyMap()

    var fav = false

    var img: String? = null

    var instant = false

    var shape: String? = null

    var colour: String? = null

    var notes: String? = null

    var itemMode: String? = null

    var catId: String? = null

    var bList: MutableList<String> = ArrayList()

    /**
     * Variants are stored in the Firestore field price_unit, and isSoldInFraction below in the
     * field f.
     */
    @get:PropertyName("price_unit")
    @set:PropertyName("price_unit")
    var variants: List<ProductVariant> = emptyList()

    @get:PropertyName("f")
    @set:PropertyName("f")
    var isSoldInFraction = false

    var fractions: Map<String, Any> = HashMap()

    var sfAdded: MutableMap<String, Boolean> = HashMap()

    var variantConfig: Map<String, ItemVariant> = emptyMap()

    var soldByUnitName: String? = null

    var uAt: Timestamp? = null

    @get:JvmName("getItemImage")
    val itemImage: String?
        get() {
            // Prefers the first variant's own image (thumbnail before url) and falls back to img,
            // which may itself be null.
            var imgUrl: String? = null
            if (!variants.isNullOrEmpty()) {
                if (variants[0].getImage() != null) {
                    return variants[0].getImage()
                }
            }
            if (img != null) {
                imgUrl = img
            }
            return imgUrl
        }

    /**
     * productVariants
     * @return price and stock merged priceUnits
     */

    @get:JvmName("getProductVariants")
    val productVariants: List<ProductVariant>
        get() {
            // The same variant objects are updated and returned on each read, not copies, so every
            // read rewrites their fields from the product's current maps.
            if (variants.isNotEmpty()) {
                val localVU: Map<String, ItemVariant> = variantConfig
                val sold = isSoldInFraction
                for (k in variants.indices) {
                    val pU = variants[k]
                    pU.soldInFraction = sold
                    // For example, oId P1 and id v2 give P1|v2; a null id gives P1|null.
                    pU.uId = "$oId|" + pU.id
                    pU.itemColor = colour ?: ""
                    pU.itemId = oId
                    pU.itemImage = img
                    pU.itemName = name
                    pU.itemShape = shape
                    pU.categoryId = catId ?: ""
                    if (!sold) {
                        if (stocks[pU.id] != null) {
                            // A stored 5L prints as 5 and parses to 5, but 5.0 prints as 5.0 and
                            // toInt throws NumberFormatException; a variant with no entry keeps
                            // its previous s.
                            pU.s = (stocks[pU.id]!!.toString() + "").toInt()
                        }
                    } else if (fractions[pU.id] != null) {
                        pU.f = (fractions[pU.id]!!.toString() + "").toDouble()
                    }
                    // A variantConfig entry takes precedence over the sfAdded map; a special price
                    // of zero or less leaves the variant's existing sfSpecialPrice as it was.
                    if (localVU.containsKey(pU.id)) {
                        val vConfig = localVU[pU.id]!!
                        pU.sfDescription = vConfig.description
                        pU.tags = vConfig.tags
                        if (vConfig.sfConfig.specialPrice > 0.0) {
                            pU.sfSpecialPrice = vConfig.sfConfig.specialPrice
                        }
                        pU.sfAdded = vConfig.sf
                    } else {
                        if (sfAdded.containsKey(pU.id)) {
                            val sfValue = sfAdded[pU.id]!!
                            pU.sfAdded = sfValue
                        }
                    }
                }
                val firstVariant = variants[0]
                // Only the first variant gets product-level fallbacks: img becomes its image when
                // it has none, and shape and colour fill its values when those are null or empty.
                if (img != null && firstVariant.images!!.isEmpty()) {
                    val image = VariantImages()
                    image.id = x18.a.a()
                    image.url = img
                    firstVariant.images!!.add(image)
                }
                if (!shape.isNullOrEmpty()) {
                    firstVariant.shape?.apply {
                        if (this.isEmpty()) {
                            firstVariant.shape = shape
                        }
                    } ?: kotlin.run { firstVariant.shape = shape }
                }
                if (!colour.isNullOrEmpty()) {
                    firstVariant.color?.apply {
                        if (this.isEmpty()) {
                            firstVariant.color = colour
                        }
                    } ?: kotlin.run { firstVariant.color = colour }
                }
                return variants
            }
            // With no variants a fresh empty list is returned and nothing is changed.
            return ArrayList()
        }

    /**
     * super.clone is shallow; rebuilding the list with cloned variants means productVariants on
     * the copy leaves the original's variants alone.
     */
    public override fun clone(): Product {
        val cloneProduct = super.clone() as Product
        val variantsClone: MutableList<ProductVariant> = mutableListOf()

        variants.map { variantsClone.add(it.clone()) }

        cloneProduct.variants = variantsClone

        return cloneProduct
    }

    /**
     * Orders by oId only, so two products with the same oId compare as 0.
     */
    override operator fun compareTo(product: Product): Int {
        return oId.compareTo(product.oId)
    }

    fun validate(): ObjectValidationResult {
        return ObjectValidationResult(true, null)
    }
}
