package com.eldevio.pos.business.activity

import android.text.Editable
import android.text.TextWatcher
import com.synevik.library.jn0

/** Pushes each change of a bound view's text into the target. */
class QueryTextWatcher(private val target: jn0) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    /**
     * Passes the full current text on each change, including an empty one.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        target.Q(charSequence.toString())
    }

    override fun afterTextChanged(editable: Editable) {}
}
