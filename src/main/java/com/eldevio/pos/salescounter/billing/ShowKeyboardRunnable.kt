/*
 * Shows the soft keyboard for the given field by asking the activity's InputMethodManager with
 * SHOW_IMPLICIT.
 */
package com.eldevio.pos.salescounter.billing

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView

class ShowKeyboardRunnable(
    private val fragment: BillingBaseFragment,
    private val view: AutoCompleteTextView
) : Runnable {

    override fun run() {
        // Guards requireActivity, which throws when the fragment has no activity, as it can once
        // the posted runnable runs late.
        if (fragment.activity != null) {
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
