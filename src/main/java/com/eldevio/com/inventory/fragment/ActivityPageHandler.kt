/*
 * Adds each document of a Firestore result page to the adapter as an ItemActivity. When exactly
 * three documents arrive, it shows the view found by qs5.L0, and it never passes a document to the
 * fragment.
 */
package com.eldevio.com.inventory.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synevik.library.mm3
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.qs5
import com.eldevio.pos.common.model.ItemActivity

class ActivityPageHandler(
    private val adapter: mm3,
    private val dialog: BottomSheetDialog
) : (QuerySnapshot?) -> Unit {

    override fun invoke(snapshots: QuerySnapshot?) {
        if ((snapshots != null)) {
            val it = snapshots.documents.iterator()
            while (it.hasNext()) {
                adapter.S(it.next().toObject(ItemActivity::class.java))
            }
            // Fewer than three documents, or a null result, leave the view's visibility unchanged.
            if (snapshots.size() == 3) {
                dialog.findViewById<View>(
                    qs5.L0
                )!!.setVisibility(View.VISIBLE)
            }
        }
    }
}
