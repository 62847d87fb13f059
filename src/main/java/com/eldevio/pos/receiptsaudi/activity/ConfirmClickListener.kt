/*
 * Click handler that, when the dialog's text field (ct5.f0) is not empty, closes the dialog and
 * passes that text to activity.saveScreenshot; otherwise it shows a long toast.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.synevik.library.ct5
import com.synevik.library.gb4
import com.synevik.library.pw5

// Handle confirm action
class ConfirmClickListener(private val dialog: gb4, private val activity: ReceiptActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialogView = dialog.h()!!
        val field = dialogView.findViewById<EditText>(ct5.f0)
        // An empty field takes the else branch, so the dialog stays open for another try.
        if (field.text.length > 0) {
            dialog.dismiss()
            val content = dialogView.findViewById<EditText>(ct5.f0)
            if (content.text.length > 0) {
                activity.saveScreenshot(content.text.toString())
            }
        } else {
            Toast.makeText(activity.applicationContext, pw5.M, Toast.LENGTH_LONG).show()
        }
    }
}
