/*
 * Click handler that reads a phone number from bt5.e0 and routes a message with it. An empty
 * number only shows the toast ow5.W and leaves the dialog open; otherwise the dialog is dismissed
 * first. When isWhatsApp is true, the bt5.c0 text and the number go to activity.sendSms. When it
 * is false, bt5.c0 and the number are joined, and the bt5.s checkbox and the bt5.N0 radio button
 * choose between shareReceiptPdf, a wa.me link and sendWhatsAppMessage.
 */
package com.eldevio.pos.receipt.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import com.synevik.library.bt5
import com.synevik.library.gb4
import com.synevik.library.ow5
import kotlin.text.Regex

internal class SendMessageClickListener(
    private val dialog: gb4,
    private val isWhatsApp: Boolean,
    private val activity: ReceiptActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val phoneField: EditText = dialog.h()!!.findViewById(bt5.e0)
        // Only the length is checked, so any non-empty text passes, including spaces.
        if (phoneField.text.length > 0) {
            // The remaining fields are still read through dialog.h() after this dismiss call.
            dialog.dismiss()
            if (isWhatsApp) {
                val code: EditText = dialog.h()!!.findViewById(bt5.c0)
                activity.sendSms(code.text.toString(), phoneField.text.toString())
            } else {
                // The bt5.c0 text goes first, followed by the number: "+1" and "555 0100" give
                // "+1555 0100". This value is used only for the wa.me link.
                val digits = StringBuilder()
                    .append(
                        dialog.h()!!
                            .findViewById<EditText>(bt5.c0).text
                    )
                    .append(phoneField.text)
                    .toString()
                val checkBox: CheckBox = dialog.h()!!.findViewById(bt5.s)
                // Unchecked sends receipt text through sendWhatsAppMessage; checked picks
                // shareReceiptPdf or a wa.me link by the N0 radio button.
                if (checkBox.isChecked) {
                    val waBusiness: RadioButton =
                        dialog.h()!!.findViewById(bt5.N0)
                    if (waBusiness.isChecked) {
                        // Built the same way as digits, but non-digit characters are kept.
                        val full = StringBuilder()
                            .append(
                                dialog.h()!!
                                    .findViewById<EditText>(bt5.c0).text
                            )
                            .append(phoneField.text)
                            .toString()
                        activity.shareReceiptPdf(full, "whatsApp")
                    } else {
                        // The \D+ pattern strips every non-digit, so "+1555 0100" becomes
                        // "15550100". The text parameter is the URI-encoded shareTextSuffix, a
                        // space, then shareText.
                        val url =
                            "https://wa.me/" + Regex("\\D+").replace(digits, "") + "?text=" + Uri.encode(activity.shareTextSuffix + " " + activity.shareText)
                        // ACTION_VIEW on the https link lets the system pick an app that handles
                        // it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                    }
                } else {
                    val full = StringBuilder()
                        .append(
                            dialog.h()!!
                                .findViewById<EditText>(bt5.c0).text
                        )
                        .append(phoneField.text)
                        .toString()
                    // A null receiptText is sent as an empty string instead of skipping the call.
                    activity.sendWhatsAppMessage(full, activity.receiptText ?: "")
                }
            }
        } else {
            Toast.makeText(activity.applicationContext, ow5.W, Toast.LENGTH_LONG).show()
        }
    }
}
