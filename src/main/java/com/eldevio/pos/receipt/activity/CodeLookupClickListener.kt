/*
 * Click handler that looks up the EditText bt5.c0 under dialog.h() and passes it, with the receipt
 * activity, to Common.getPhoneCodes.
 */
package com.eldevio.pos.receipt.activity

import android.view.View
import android.widget.EditText
import com.synevik.library.bt5
import com.synevik.library.gb4
import com.eldevio.pos.common.helper.Common

internal class CodeLookupClickListener(
    private val dialog: gb4,
    private val activity: ReceiptActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The !! throws NullPointerException if dialog.h() returns null.
        val codeField: EditText = dialog.h()!!.findViewById(bt5.c0)
        Common.getPhoneCodes(codeField, activity)
    }
}
