/*
 * Click handler that finds the dialog's code field (ct5.e0) and passes it, with the activity, to
 * Common.getPhoneCodes; the clicked view itself is not used.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.view.View
import android.widget.EditText
import com.synevik.library.ct5
import com.synevik.library.gb4
import com.eldevio.pos.common.helper.Common

// Handle phone code selection
class PhoneCodeClickListener(private val dialog: gb4, private val activity: ReceiptActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialogView = dialog.h()!!
        val codeField = dialogView.findViewById<EditText>(ct5.e0)
        Common.getPhoneCodes(codeField, activity)
    }
}
