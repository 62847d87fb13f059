/*
 * Dismisses the given bottom-sheet dialog on a click, whichever view was clicked.
 */
package com.eldevio.pos.common.helper

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class QuickAddDismissListener(
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
