/*
 * Same ordering as VariantIndexComparator: position from indexMap by id, 99999 for unlisted ids,
 * so listed variants come first and unlisted ones tie.
 */
package com.eldevio.com.inventory.activity

import com.eldevio.pos.common.model.FirestoreVariant

internal class VariantPositionComparator(private val indexMap: Map<String, Int>) :
    (FirestoreVariant, FirestoreVariant) -> Int {
    override fun invoke(first: FirestoreVariant, second: FirestoreVariant): Int {
        var i1 = indexMap[first.id]
        var i2 = indexMap[second.id]
        if (i1 == null) i1 = 99999
        if (i2 == null) i2 = 99999
        return i1.compareTo(i2)
    }
}
