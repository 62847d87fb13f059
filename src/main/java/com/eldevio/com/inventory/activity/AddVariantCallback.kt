/*
 * Appends a new variant to the item in a snapshot and writes the item back. invoke converts the
 * snapshot and runs it through Constant.UpdateVariantStocksInItem. It then builds a fresh Items
 * with the longer variant list and itemMode "advanced". writeItemBatch fills one WriteBatch with
 * the item map and every pending activity entry. Outcome toasts come later from
 * SuccessToastCallback or showFailure, while the reload and callback.a() run at once.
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

internal class AddVariantCallback(
    private val variant: FirestoreVariant,
    private val activity: ItemEditorActivity,
    private val callback: nt1,
    private val activities: List<ItemActivity>
) : (DocumentSnapshot) -> Unit {

    override fun invoke(snapshot: DocumentSnapshot) {
        // toObject gives null when the snapshot holds no document, so the !! throws here before
        // any write starts.
        val item = snapshot.toObject(Items::class.java)!!
        val stockItem = Constant.UpdateVariantStocksInItem(item)
        val variants = stockItem.price_unit
        // The variant is appended with no id check, so a variant whose id is already listed ends
        // up in the list twice.
        variants.add(variant)
        val updateItem = Items()
        updateItem.setPrice_unit(variants)
        updateItem.itemMode = "advanced"
        ItemEditorActivity.copyItemFieldsFor(activity, stockItem, updateItem)
        val itemReference = snapshot.reference
        try {
            FirebaseFirestore.h().n { batch ->
                writeItemBatch(itemReference, updateItem, activities, batch)
            }.addOnSuccessListener(SuccessToastCallback(activity)).addOnFailureListener { showFailure(activity, it) }
            // Runs as soon as the listeners are attached, without waiting for the write's outcome.
            ItemEditorActivity.loadItemById(activity, ItemEditorActivity.getItemId2(activity)!!)
            callback.a()
        } catch (e: FirebaseFirestoreException) {
            Toast.makeText(activity, cw5.y0, Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {
        private fun writeItemBatch(
            itemReference: DocumentReference,
            updateItem: Items,
            activities: List<ItemActivity>,
            batch: WriteBatch
        ) {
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
