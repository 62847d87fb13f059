/*
 * Finds the variants of an item by barcode, either through a Firestore query on the selected
 * business's items collection or through the in-memory StateValue.barcodeToItemsMap. All three
 * lookups share one result rule: an empty list when no item is found or it has no price_unit.
 * Otherwise they return the variants whose barcode equals the input ignoring case, with only the
 * first such variant in the legacy search. When no variant matches, they return the item's whole
 * variant list.
 */
package com.eldevio.pos.common.service

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.singleton.StateValue
import kotlinx.coroutines.tasks.await
import java.util.Collections
import java.util.Locale

class ItemService(val context: Context) {
  private val db = FirebaseFirestore.getInstance()
  private val auth = FirebaseAuth.getInstance()

  // Search Variant via Barcode
  suspend fun searchVariantsViaBarcode(
    barcode: String,
    fromCache: Boolean
  ): List<FirestoreVariant> {

    val idBusiness = LocalSave.getSelectedBusinessId(context)
    val source = if (fromCache) Source.CACHE else Source.DEFAULT

    // Matches items whose bList array holds the exact barcode string; limit(1) means only the
    // first matching item is used even if several share it.
    val snapshot = db.collection("business").document(idBusiness).collection("items")
      .whereArrayContains("bList", barcode.toString()).limit(1).get(source).await()

    if (!snapshot.isEmpty && snapshot.documents[0].exists()) {
      val matchingList = mutableListOf<FirestoreVariant>()
      val item = snapshot.documents[0].toObject<Items>(Items::class.java)!!
      if (item.price_unit === null) {
        return ArrayList()
      }
      for (p in item.getPrice_unit()) {
        // Case is ignored, so input "abc123" selects a variant whose barcode is "ABC123".
        if (barcode.equals(p.barcode, ignoreCase = true)) {
          matchingList.add(p)
        }
      }
      return if (matchingList.isNotEmpty()) {
        Collections.unmodifiableList(matchingList)
      } else {
        // The item matched but no variant's barcode equals the input, so all of its variants are
        // returned.
        item.price_unit as List<FirestoreVariant>
      }
    } else {
      return ArrayList()
    }
  }

  suspend fun searchVariantsViaBarcodeLegacy(
    barcode: String,
    fromCache: Boolean
  ): List<FirestoreVariant> {

    val idBusiness = LocalSave.getSelectedBusinessId(context)
    val source = if (fromCache) Source.CACHE else Source.DEFAULT

    // Older lookup that queries the single barcode field by equality instead of the bList array.
    val snapshot = db.collection("business").document(idBusiness).collection("items")
      .whereEqualTo("barcode", barcode.toString()).limit(1).get(source).await()

    if (!snapshot.isEmpty && snapshot.documents[0].exists()) {
      val item = snapshot.documents[0].toObject<Items>(Items::class.java)!!
      if (item.price_unit === null) {
        return ArrayList()
      }
      for (p in item.price_unit!!) {
        if (barcode.equals(p.barcode, ignoreCase = true)) {
          // Returns at the first match, so at most one variant comes back even if several share
          // the barcode.
          return mutableListOf(p)
        }
      }
      return item.price_unit as List<FirestoreVariant>
    } else {
      return ArrayList()
    }
  }


  fun searchVariantsViaBarcodeLocal(
    barcode: String
  ): List<FirestoreVariant> {
    // No Firestore call here; the key is the barcode lowercased with Locale.US, so only lowercase
    // keys in the map can match.
    val item = StateValue.barcodeToItemsMap.get(barcode.lowercase(Locale.US))
    if (item == null) {
      return ArrayList()
    }
    if (item.price_unit === null) {
      return ArrayList()
    }
    val matchingList = mutableListOf<FirestoreVariant>()
    for (p in item.getPrice_unit()) {
      if (barcode.equals(p.barcode, ignoreCase = true)) {
        matchingList.add(p)
      }
    }
    return if (matchingList.isNotEmpty()) {
      Collections.unmodifiableList(matchingList)
    } else {
      item.price_unit as List<FirestoreVariant>
    }
  }


}
