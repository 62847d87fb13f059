/*
 * Forwards each change of a text field's content to the u95 adapter's V as the whole current text;
 * the other two callbacks do nothing.
 */
package com.eldevio.pos.common.helper

import android.text.Editable
import android.text.TextWatcher
import com.synevik.library.u95

class PhoneCodeWatcher(
    private val phoneCodeListAdapter: u95
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        phoneCodeListAdapter.V(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }
}
