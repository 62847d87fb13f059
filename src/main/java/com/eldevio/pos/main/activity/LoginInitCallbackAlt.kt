/*
 * Success listener for the Reff.users call made directly by handleSignedInUser when
 * installInstanceId was already set. Its body matches LoginInitCallback: it shows the kw5.K
 * snackbar, starts the invites and business checks, and sets StateValue.loginInitDone.
 */
package com.eldevio.pos.main.activity

import com.google.android.material.snackbar.Snackbar
import com.synevik.library.kw5
import com.synevik.library.ws5
import com.eldevio.pos.common.helper.AppApiClient
import com.eldevio.pos.common.singleton.StateValue

class LoginInitCallbackAlt(val activity: LandingBaseV2Activity): (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        Snackbar.make(activity.findViewById(ws5.s2), kw5.K, Snackbar.LENGTH_SHORT).show()
        AppApiClient.checkInvitesProcessed { isProcessed ->

        }
        activity.checkBusinessesAfterLogin()
        StateValue.loginInitDone = true
    }
}
