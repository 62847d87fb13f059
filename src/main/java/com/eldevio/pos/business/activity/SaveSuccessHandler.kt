/*
 * Dismisses the progress dialog first and then works from getBusiness(), so a missing dialog or a
 * null business throws at the first !! and skips every later step.
 */
package com.eldevio.pos.business.activity

import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.singleton.StateValue

/**
 * Runs after a business has been saved: selects it, stores its currency when editing,
 * records analytics, notifies the application state listener and closes the activity.
 */
class SaveSuccessHandler(private val activity: CreateBusinessActivity) : (Void?) -> Unit {
    override fun invoke(data: Void?) {
        activity.setHasChanges(false)
        CreateBusinessActivity.getProgressDialog(activity)!!.dismiss()
        LocalSave.saveSelectedBusinessId(activity.applicationContext, activity.getBusiness()!!.getoId())

        // The currency is stored only in edit mode, when the ISO code is non-null and equals
        // getCountryName, and when a currency code exists; any other case skips this step.
        if (CreateBusinessActivity.isEditMode(activity) && activity.getBusiness()!!.isoCurrencyCode != null
                && activity.getBusiness()!!.isoCurrencyCode == CreateBusinessActivity.getCountryName(activity)
                && CreateBusinessActivity.getCurrencyCode(activity) != null) {
            LocalSave.saveBusinessCurrency(activity.getBusiness()!!.getoId(), activity,
                    activity.getBusiness()!!.isoCurrencyCode!!, CreateBusinessActivity.getCurrencyCode(activity)!!)
        }

        // Reads back the id stored above, so this call has to stay after the selection is saved.
        Analytics.createBusiness(LocalSave.getSelectedBusinessId(activity))
        LocalSave.saveSaleLayout(activity.applicationContext, "gridTap")
        if (activity.getBusiness()!!.type != null) {
            CreateBusinessActivity.applyCountryFields(activity, activity.getBusiness()!!.type,
                    activity.getBusiness()!!.getoId())
        }
        StateValue.stateApplicationListener!!.e(activity)
        activity.finish()
    }
}
