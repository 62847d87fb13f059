package com.eldevio.pos.business.activity

import android.view.View
import android.view.View.OnClickListener
import com.synevik.library.BottomSheetDialog

/** Click listener that dismisses the given bottom sheet dialog. */
class DismissOnClickListener(private val dialog: BottomSheetDialog) : OnClickListener {
    /**
     * Ignores which view was clicked; any click closes the dialog.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
