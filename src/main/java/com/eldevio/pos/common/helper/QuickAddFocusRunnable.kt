/*
 * Runnable that focuses the ts5.l0 CurrencyEditText in `views` and then asks the
 * InputMethodManager to show the soft keyboard; focusing comes first so the keyboard opens for
 * that field.
 */
package com.eldevio.pos.common.helper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.synevik.library.ts5
import com.eldevio.pos.common.ui.CurrencyEditText

class QuickAddFocusRunnable(
    private val views: View,
    private val activity: Context
) : Runnable {
    override fun run() {
        views.findViewById<CurrencyEditText>(ts5.l0).requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
