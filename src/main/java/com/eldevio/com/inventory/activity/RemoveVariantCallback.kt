/*
 * Drops one variant, matched by id, from the item in a snapshot and writes the shorter item back
 * through itemReference.A. The list comes from Constant.UpdateVariantStocksInItem. An unknown id
 * reports cw5.c0 through callback.onError, and removing the only variant reports cw5.b0. In both
 * cases nothing is written.
 */
package com.eldevio.com.inventory.activity

import android.widget.Toast
import com.synevik.library.cw5
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.nt1
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.model.Items

internal class RemoveVariantCallback(
    private val variantId: String,
    private val callback: nt1,
    private val activity: ItemEditorActivity
) : (DocumentSnapshot) -> Unit {
    override fun invoke(snapshot: DocumentSnapshot) {
        val item = snapshot.toObject(Items::class.java)!!
        val stockItem = Constant.UpdateVariantStocksInItem(item)
        val variants = stockItem.price_unit
        var index: Int
        index = 0
        // Linear search for the first entry with variantId. With no match, index ends equal to
        // size and the else branch runs. Example: ids [a, b, c] with "b" give 1, and with "z" give
        // 3.
        while (index < variants.size) {
            if (variants[index].id == variantId) {
                break
            }
            ++index
        }
        if (variants.size > index) {
            variants.removeAt(index)
            // An item must keep at least one variant. Example: removing "a" from [a] leaves [] and
            // stops here with no write.
            if (variants.isEmpty()) {
                callback.onError(activity.getString(cw5.b0))
                return
            }
            val updateItem = Items()
            updateItem.setPrice_unit(variants)
            updateItem.itemMode = "advanced"
            ItemEditorActivity.copyItemFieldsFor(activity, stockItem, updateItem)
            val itemReference = snapshot.reference
            try {
                itemReference.A(updateItem.child)
                    .addOnSuccessListener(RemoveSuccessCallback(activity))
                    .addOnFailureListener { Toast.makeText(activity, cw5.P, Toast.LENGTH_SHORT).show() }
                // Reload and callback.a() run right after the write starts, not after it succeeds.
                ItemEditorActivity.loadItemById(activity, ItemEditorActivity.getItemId2(activity)!!)
                callback.a()
            } catch (e: Exception) {
                Toast.makeText(activity, cw5.P, Toast.LENGTH_SHORT).show()
            }
        } else {
            callback.onError(activity.getString(cw5.c0))
        }
    }
}
