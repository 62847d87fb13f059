package com.eldevio.com.inventory.activity

import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemVariant
import com.eldevio.pos.common.model.VariantImages

// The item editor calls the Kotlin FirestoreVariant's and ItemVariant's properties through Java
// accessor names (setPrice(v), getF()); Kotlin callers can't reach a Kotlin property that way, so
// each name hands on to its property here.

internal fun FirestoreVariant.setId(value: String?) { id = value }
internal fun FirestoreVariant.setShape(value: String?) { shape = value }
internal fun FirestoreVariant.setColor(value: String?) { color = value }
internal fun FirestoreVariant.setPrice(value: Double) { price = value }
internal fun FirestoreVariant.setSoldInFraction(value: Boolean) { soldInFraction = value }
internal fun FirestoreVariant.setImages(value: List<VariantImages>?) { images = value }
internal fun FirestoreVariant.setS(value: Int) { s = value }
internal fun FirestoreVariant.getS(): Int = s
internal fun FirestoreVariant.getF(): Double = f
internal fun ItemVariant.setSf(value: Boolean) { sf = value }
internal fun ItemVariant.setTags(value: List<String>) { tags = value }
internal fun FirestoreVariant.setF(value: Double) { f = value }
internal fun FirestoreVariant.setU(value: Boolean) { u = value }
internal fun FirestoreVariant.getColor(): String? = color
internal fun FirestoreVariant.getShape(): String? = shape
internal fun FirestoreVariant.getSku(): String? = sku
internal fun FirestoreVariant.getTags(): List<String>? = tags
internal fun FirestoreVariant.getSpaces(): List<String>? = spaces
internal fun FirestoreVariant.getUnitString(): String? = unitString
