/*
 * Calls nh.a with the stored context whenever the bound button is checked or unchecked, ignoring
 * the new state.
 */
package com.eldevio.pos.common.helper

import android.content.Context
import android.widget.CompoundButton
import com.synevik.library.nh

class QuickAddCheckedListener(
    private val activity: Context
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        nh.a(activity)
    }
}
