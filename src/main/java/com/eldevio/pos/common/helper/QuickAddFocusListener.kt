/*
 * On any click, moves input focus to the CurrencyEditText with id ts5.l0 inside `views`.
 */
package com.eldevio.pos.common.helper

import android.view.View
import com.synevik.library.ts5
import com.eldevio.pos.common.ui.CurrencyEditText

class QuickAddFocusListener(
    private val views: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        views.findViewById<CurrencyEditText>(ts5.l0).requestFocus()
    }
}
