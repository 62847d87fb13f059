/*
 * On every focus change, whether focus was gained or lost, posts a ShowKeyboardRunnable to the
 * field's queue, so the keyboard request runs after the current event.
 */
package com.eldevio.pos.salescounter.billing

import android.view.View
import android.widget.AutoCompleteTextView

class FocusKeyboardListener(
    private val view: AutoCompleteTextView,
    private val fragment: BillingBaseFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        view.post(ShowKeyboardRunnable(fragment, view))
    }
}
