/*
 * Handles the reply to the business-info refresh that SubscriptionActivity starts in onResume
 * after an external payment link. Success counts only if the stored BusinessInfoV2 has an active
 * current subscription. In that case the welcome dialog is shown and PaidSuccessfully is logged;
 * otherwise it behaves like onFail.
 */
package com.eldevio.pos.business.activity

import android.view.View
import android.widget.Toast

import com.synevik.library.dw5
import com.synevik.library.np8
import com.eldevio.pos.common.helper.Subscribe

class BusinessInitCallback(private val activity: SubscriptionActivity): np8 {
    override fun onFail() {
        activity.binding.O.visibility = View.GONE
        Toast.makeText(activity, dw5.m1, Toast.LENGTH_LONG).show()
    }

    override fun onSuccess() {
        if (Subscribe.getBusinessInfoV2(activity) != null &&
            Subscribe.getBusinessInfoV2(activity).currentSubscription != null
            && Subscribe.getBusinessInfoV2(activity).currentSubscription.isActive
        ) {
            // The null and isShowing checks stop the dialog being shown twice, or being shown when
            // onCreate returned before building it.
            if (activity.welcomeDialog != null && !activity.welcomeDialog!!.isShowing) {
                activity.welcomeDialog!!.show()
            }
            activity.logAnalyticsEvent("PaidSuccessfully")
        } else {
            activity.binding.O.visibility = View.GONE
            Toast.makeText(activity, dw5.m1, Toast.LENGTH_LONG)
                .show()
        }
    }
}
