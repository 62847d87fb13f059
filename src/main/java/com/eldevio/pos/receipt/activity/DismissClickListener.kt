/*
 * Click handler that calls dismiss on the given gb4, whatever view was clicked.
 */
package com.eldevio.pos.receipt.activity

import android.view.View
import com.synevik.library.gb4

internal class DismissClickListener(private val dialog: gb4) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
