/*
 * Adds each document of a Firestore result page to the adapter as an ItemActivity. It then sets
 * the fragment's listener and the visibility of the view found by qs5.L0 from the page size, and a
 * null result changes nothing.
 */
package com.eldevio.com.inventory.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.mm3
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.qs5
import com.eldevio.pos.common.model.ItemActivity

class ActivitySnapshotHandler(
    private val adapter: mm3,
    private val fragment: VariantEditFragment,
    private val dialog: BottomSheetDialog
) : (QuerySnapshot?) -> Unit {

    override fun invoke(snapshots: QuerySnapshot?) {
        if ((snapshots != null)) {
            val it = snapshots.documents.iterator()
            while (it.hasNext()) {
                adapter.S(it.next().toObject(ItemActivity::class.java))
            }
            // A full page means more activity may follow
            if (snapshots.size() == 3) {
                // The last document, index 2 of a three-document page, is what the fragment
                // receives.
                fragment.setDialogListener(
                    snapshots.documents
                        .get(snapshots.size() - 1) as DocumentSnapshot?
                )
                dialog.findViewById<View>(
                    qs5.L0
                )!!.setVisibility(View.VISIBLE)
            } else {
                // A page of zero, one or two documents hides the view and clears the listener.
                dialog.findViewById<View>(
                    qs5.L0
                )!!.setVisibility(View.GONE)
                fragment.setDialogListener(null)
            }
        }
    }
}
