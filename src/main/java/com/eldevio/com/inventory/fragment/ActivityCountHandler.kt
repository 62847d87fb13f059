/*
 * Consumes one Firestore result page. Each document becomes an ItemActivity passed to the
 * adapter's S. A full page hands its last document to the fragment and shows the view found by
 * qs5.L0. A null result changes nothing.
 */
package com.eldevio.com.inventory.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.mm3
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.qs5
import com.eldevio.pos.common.model.ItemActivity

class ActivityCountHandler(
    private val adapter: mm3,
    private val count: Int,
    private val fragment: VariantEditFragment,
    private val dialog: BottomSheetDialog
) : (QuerySnapshot?) -> Unit {

    override fun invoke(snapshots: QuerySnapshot?) {
        if ((snapshots != null)) {
            val it = snapshots.documents.iterator()
            while (it.hasNext()) {
                adapter.S(it.next().toObject(ItemActivity::class.java))
            }
            // With count 3 and three documents, the document at index 2 is passed on; a shorter
            // page leaves the visibility and the listener as they were.
            if (snapshots.size() == count) {
                fragment.setDialogListener(
                    snapshots.documents
                        .get(snapshots.size() - 1) as DocumentSnapshot?
                )
                dialog.findViewById<View>(
                    qs5.L0
                )!!.setVisibility(View.VISIBLE)
            }
        }
    }
}
