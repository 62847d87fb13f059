/*
 * Reacts to the free-trial registration sent from SubscriptionActivity.showFreeTrialDialog: both
 * outcomes hide the O view and failure also shows a toast. Success ignores the response text and
 * calls StateValue.stateHomeBaseListener!!.e(), which throws if that listener is null.
 */
package com.eldevio.pos.business.activity

import android.view.View
import android.widget.Toast

import com.synevik.library.op8
import com.eldevio.pos.common.singleton.StateValue

class FreeTrialCallback(private val activity: SubscriptionActivity) : op8 {

    override fun onFail() {
        activity.binding.O.visibility = View.GONE
        Toast.makeText(
            activity,
            "Some thing Went Wrong, Try again, Contact Support",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onSuccess(response: String) {
        activity.binding.O.visibility = View.GONE
        StateValue.stateHomeBaseListener!!.e()
    }
}
