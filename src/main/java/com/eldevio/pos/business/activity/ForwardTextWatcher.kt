package com.eldevio.pos.business.activity

import android.text.Editable
import android.text.TextWatcher
import com.synevik.library.jt7

/** Pushes each change of a bound view's text into the target. */
class ForwardTextWatcher(private val target: jt7) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    /**
     * Runs on every edit, so the target gets each intermediate value as a String, not only the
     * final text.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        target.W(charSequence.toString())
    }

    override fun afterTextChanged(editable: Editable) {}
}
