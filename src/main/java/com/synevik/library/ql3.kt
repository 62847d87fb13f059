package com.synevik.library

import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemActivity

/**
 * The item editor as the variant sheet (VariantEditFragment) sees it: ItemEditorActivity saves
 * what the sheet edits. In add-item mode Y adds a variant and u updates one, both kept locally
 * until the item is saved; in edit-item mode p adds and Z0 updates the stored item. W0 removes a
 * variant locally, b0 from the stored item. Each reports to its nt1 callback.
 */
interface ql3 {
    fun Y(variant: FirestoreVariant, activities: MutableList<ItemActivity>, callback: nt1)

    fun u(variant: FirestoreVariant, activities: MutableList<ItemActivity>, callback: nt1)

    fun p(variant: FirestoreVariant, activities: MutableList<ItemActivity>, callback: nt1)

    fun Z0(variant: FirestoreVariant, activities: MutableList<ItemActivity>, callback: nt1)

    fun W0(variantId: String, callback: nt1)

    fun b0(variantId: String, callback: nt1)
}
