/*
 * Closes the given bottom sheet dialog on any click, no matter which view was clicked.
 */
package com.eldevio.pos.salescounter.billing

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissBottomSheetClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
