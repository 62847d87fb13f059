/*
 * Closes the given gb4 dialog by calling its dismiss() whenever the attached view is clicked.
 */
package com.eldevio.pos.receipt.activity

import android.view.View
import com.synevik.library.gb4

class DismissClickListener2(private val dialogEMail: gb4) : View.OnClickListener {
    override fun onClick(view: View) {
        dialogEMail.dismiss()
    }
}
