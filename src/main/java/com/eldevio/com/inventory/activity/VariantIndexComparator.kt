/*
 * Orders variants by the position stored for their id in indexMap. Ids missing from the map count
 * as 99999, so they sort after listed ones.
 */
package com.eldevio.com.inventory.activity

import com.eldevio.pos.common.model.FirestoreVariant

internal class VariantIndexComparator(private val indexMap: Map<String, Int>) :
    (FirestoreVariant, FirestoreVariant) -> Int {
    override fun invoke(first: FirestoreVariant, second: FirestoreVariant): Int {
        var index1 = indexMap[first.id]
        var index2 = indexMap[second.id]
        // Example: with {a: 0, b: 2}, comparing a with b gives 0 vs 2, which is negative. Two
        // unlisted variants compare equal.
        if (index1 == null) {
            index1 = 99999
        }
        if (index2 == null) {
            index2 = 99999
        }
        return index1.compareTo(index2)
    }
}
