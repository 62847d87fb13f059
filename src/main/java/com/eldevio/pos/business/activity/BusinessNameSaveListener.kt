package com.eldevio.pos.business.activity

import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.TextView
import com.synevik.library.BottomSheetDialog
import com.synevik.library.rs5
import com.eldevio.pos.common.helper.Constant

/**
 * Click listener for a bottom sheet's save button: warns when the input is empty,
 * otherwise trims surrounding whitespace, stores the text as the business id,
 * shows it and dismisses the sheet.
 */
class BusinessNameSaveListener(
    private val container: View,
    private val activity: CreateBusinessActivity,
    private val dialog: BottomSheetDialog
) : OnClickListener {

    override fun onClick(view: View) {
        val input = container.findViewById<EditText>(rs5.Q1)
        // Checks the untrimmed text, so spaces-only input passes and is stored as an empty string.
        if (input.text.length <= 0) {
            Constant.toastWarning(activity, "Cannot be Empty")
            return
        }
        val raw = container.findViewById<EditText>(rs5.Q1).text.toString()
        // Trim characters up to and including the space from both ends
        var start = 0
        var end = raw.length - 1
        var trimmingLeading = true
        // Leading pass first, then trailing. Example: "  ab " moves start 0→2, end 4→3, giving
        // "ab". Tabs and newlines count as blanks too.
        while (start <= end) {
            val c = if (trimmingLeading) raw[start] else raw[end]
            if (c > ' ') {
                if (trimmingLeading) trimmingLeading = false else break
            } else if (trimmingLeading) {
                start++
            } else {
                end--
            }
        }
        // Adds one to end because the end index of substring is exclusive.
        activity.setBusinessId(raw.substring(start, end + 1))
        // Shows the stored value, which is the trimmed text.
        activity.findViewById<TextView>(rs5.q).text = activity.businessId
        CreateBusinessActivity.applyFifthIconTint(activity)
        dialog.dismiss()
    }
}
