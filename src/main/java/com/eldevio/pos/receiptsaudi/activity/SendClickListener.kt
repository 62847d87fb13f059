/*
 * Click handler for a send-receipt dialog that needs a non-empty number field (ct5.g0), then
 * dismisses the dialog and takes one of three routes. It sends an SMS through
 * activity.sendSmsReceipt, exports a PDF tagged "whatsApp" when the checkbox is ticked, or opens a
 * wa.me link through an ACTION_VIEW intent. Each route uses the code field (ct5.e0) together with
 * the number.
 */
package com.eldevio.pos.receiptsaudi.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import com.synevik.library.ct5
import com.synevik.library.gb4
import com.synevik.library.pw5
import kotlin.text.Regex

// Handle send action
class SendClickListener(private val dialog: gb4, private val sendSms: Boolean, private val activity: ReceiptActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialogView = dialog.h()!!
        val numberField = dialogView.findViewById<EditText>(ct5.g0)
        // Only the number is checked, so an empty code field still passes.
        if (numberField.text.length > 0) {
            dialog.dismiss()
            if (sendSms) {
                val code = dialogView.findViewById<EditText>(ct5.e0).text.toString()
                val number = dialogView.findViewById<EditText>(ct5.g0).text.toString()
                activity.sendSmsReceipt(code, number)
            } else {
                val checkBox = dialogView.findViewById<CheckBox>(ct5.q)
                if (checkBox.isChecked) {
                    val code = dialogView.findViewById<EditText>(ct5.e0).text.toString()
                    val number = dialogView.findViewById<EditText>(ct5.g0).text
                    // Unlike the link route, this keeps any spaces and symbols from both fields.
                    activity.exportReceiptPdf(code + number, "whatsApp")
                } else {
                    val code = dialogView.findViewById<EditText>(ct5.e0).text.toString()
                    val number = dialogView.findViewById<EditText>(ct5.g0).text
                    val numberStr = code + number
                    // Strip everything but digits for the wa.me link
                    val uri = Uri.parse("https://wa.me/" + Regex("\\D+").replace(numberStr, "") + "?text=" + Uri.encode(activity.whatsAppText))
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(intent)
                }
            }
        } else {
            Toast.makeText(activity.applicationContext, pw5.Q, Toast.LENGTH_LONG).show()
        }
    }
}
