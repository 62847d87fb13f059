/*
 * Handles a submit click by reading the text of the EditText with id bt5.d0 inside the dialog's
 * h() view. Non-empty text dismisses the dialog and passes that text to
 * ReceiptActivity.saveReceiptImage. Empty text leaves the dialog open and shows the ow5.O message
 * as a long toast.
 */
package com.eldevio.pos.receipt.activity

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.synevik.library.bt5
import com.synevik.library.gb4
import com.synevik.library.ow5

class SubmitClickListener(private val dialogEMail: gb4, private val activity: ReceiptActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // h() must be non-null here or the !! throws, and the length is not trimmed, so input made
        // only of spaces counts as non-empty.
        if (dialogEMail.h()!!.findViewById<EditText>(bt5.d0).getText().toString().length > 0) {
            dialogEMail.dismiss()
            if (dialogEMail.h()!!.findViewById<EditText>(bt5.d0).getText().toString().length > 0) {
                activity.saveReceiptImage(
                    dialogEMail.h()!!.findViewById<EditText>(bt5.d0).getText().toString()
                )
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), ow5.O, Toast.LENGTH_LONG).show()
        }
    }
}
