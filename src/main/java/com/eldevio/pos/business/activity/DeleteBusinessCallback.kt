/*
 * Handles the reply to a business delete request; either path ends by dismissing the activity's
 * loading dialog, which must exist or the !! throws. Success clears the selection and closes with
 * an isDeleted result, while failure shows a toast.
 */
package com.eldevio.pos.business.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.synevik.library.dw5
import com.synevik.library.np8
import com.synevik.library.rs5
import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.helper.LocalSave

/** Handles the outcome of deleting the selected business. */
class DeleteBusinessCallback(private val activity: CreateBusinessActivity) : np8 {
    override fun onSuccess() {
        // The selected id is logged here before the next line clears it, so swapping these two
        // lines would log null.
        Analytics.deletedBusiness(LocalSave.getSelectedBusinessId(activity))
        LocalSave.saveSelectedBusinessId(activity, null)
        activity.getInitRepository().reset()
        val intent = Intent()
        intent.putExtra("isDeleted", true)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        CreateBusinessActivity.getLoadingDialog(activity)!!.dismiss()
    }

    override fun onFail() {
        // Re-enables the rs5.K view so the user can try again.
        activity.findViewById<View>(rs5.K).isEnabled = true
        Toast.makeText(activity.applicationContext, dw5.c1, Toast.LENGTH_LONG).show()
        CreateBusinessActivity.getLoadingDialog(activity)!!.dismiss()
    }
}
