/*
 * Asks the soft keyboard to appear for D with SHOW_IMPLICIT; FocusShowKeyboardListener posts it
 * once D gains focus.
 */
package com.eldevio.pos.salescounter.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.synevik.library.vj1

class ShowKeyboardRunnable(
    private val activity: BarcodeActivity,
    private val dialogBinding: vj1
) : Runnable {
    override fun run() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(dialogBinding.D, InputMethodManager.SHOW_IMPLICIT)
    }
}
