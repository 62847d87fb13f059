/*
 * Click handler that only dismisses the given dialog and ignores the clicked view.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.view.View
import com.synevik.library.gb4

// Handle dialog cancel
class DismissClickListener(private val dialog: gb4) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
