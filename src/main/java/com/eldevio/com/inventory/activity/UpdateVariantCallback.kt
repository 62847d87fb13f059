/*
 * Replaces one variant, matched by id, in the item in a snapshot and writes the item back. invoke
 * converts the snapshot, runs it through Constant.UpdateVariantStocksInItem and swaps the matching
 * entry. It then builds a fresh Items with that list and itemMode "advanced". writeItemBatch
 * writes the item map and each activity entry through one WriteBatch. An unknown id reports cw5.c0
 * through callback.onError and writes nothing.
 */
package com.eldevio.com.inventory.activity

import android.widget.Toast
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.WriteBatch
import com.synevik.library.cw5
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions
import com.synevik.library.nt1
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.ItemActivity
import com.eldevio.pos.common.model.Items

internal class UpdateVariantCallback(
    private val variant: FirestoreVariant,
    private val callback: nt1,
    private val activity: ItemEditorActivity,
    private val activities: List<ItemActivity>
) : (DocumentSnapshot) -> Unit {

    override fun invoke(snapshot: DocumentSnapshot) {
        val item = snapshot.toObject(Items::class.java)!!
        val stockItem = Constant.UpdateVariantStocksInItem(item)
        val variants = stockItem.price_unit
        var index: Int
        index = 0
        // Linear search for the first entry whose id matches the variant's id. With no match,
        // index ends equal to size. Example: ids [a, b, c] with "b" give 1, and with "z" give 3.
        while (index < variants.size) {
            if (variants[index].id == variant.id) {
                break
            }
            ++index
        }
        if (index < variants.size) {
            // The replacement keeps the old entry's position in the list.
            variants[index] = variant
            val updateItem = Items()
            updateItem.setPrice_unit(variants)
            updateItem.itemMode = "advanced"
            ItemEditorActivity.copyItemFieldsFor(activity, stockItem, updateItem)
            val itemReference = snapshot.reference
            try {
                FirebaseFirestore.h().n { batch ->
                    writeItemBatch(itemReference, updateItem, activities, batch)
                }.addOnSuccessListener(UpdateSuccessCallback(activity)).addOnFailureListener { showFailure(activity, it) }
                // Reload and callback.a() run right after the write starts, without waiting for
                // UpdateSuccessCallback or showFailure.
                ItemEditorActivity.loadItemById(activity, ItemEditorActivity.getItemId2(activity)!!)
                callback.a()
            } catch (e: FirebaseFirestoreException) {
                Toast.makeText(activity, cw5.y0, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            callback.onError(activity.getString(cw5.c0))
        }
    }

    companion object {
        private fun writeItemBatch(
            itemReference: DocumentReference,
            updateItem: Items,
            activities: List<ItemActivity>,
            batch: WriteBatch
        ) {
            // The item map goes in with SetOptions.merge(). Each activity entry goes, without
            // options, under a reference built from the item reference, "activity" and the
            // activity's id.
            batch.d(itemReference, updateItem.child, SetOptions.merge())
            for (activity in activities) {
                batch.c(
                    itemReference.i("activity").S(activity.id),
                    activity.child
                )
            }
        }

        private fun showFailure(activity: ItemEditorActivity, error: Exception) {
            Toast.makeText(activity, cw5.y0, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
