/*
 * Finishes the save path when an install instance id had to be fetched first. It stores the id on
 * the Users object, then hands users.child with SetOptions.merge to Reff.users with
 * LoginInitCallback as the success listener.
 */
package com.eldevio.pos.main.activity

import com.google.firebase.firestore.SetOptions
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.SimpleCallbackListener
import com.eldevio.pos.common.model.Users

class InstallIdCallback(val users: Users, val activity: LandingBaseV2Activity): SimpleCallbackListener<String> {
    override fun onSuccess(value: String) {
        users.installInstanceId = value
        Reff.users.S(Reff.getUserId(activity.applicationContext)).x(
            users.child,
            SetOptions.merge()
        ).addOnSuccessListener(LoginInitCallback(activity))
    }
}
