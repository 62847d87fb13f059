package com.eldevio.pos.salescounter.activity

import android.view.View
import com.synevik.library.vj1

class FocusShowKeyboardListener(
    private val dialogBinding: vj1,
    private val activity: BarcodeActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Runs for both gaining and losing focus; only gaining focus posts, and posting waits
        // until the view has finished handling the focus change.
        if (hasFocus) {
            dialogBinding.D.post(ShowKeyboardRunnable(activity, dialogBinding))
        }
    }
}
