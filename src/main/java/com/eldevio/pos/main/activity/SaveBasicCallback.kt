/*
 * Success listener for the config_basic read in handleSignedInUser. It converts the snapshot to
 * Basic and stores it through LocalSave.saveBasic; a missing document gives a null Basic.
 */
package com.eldevio.pos.main.activity

import com.google.firebase.firestore.DocumentSnapshot
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.Basic

internal class SaveBasicCallback(private val activity: LandingBaseV2Activity) :
    (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        LocalSave.saveBasic(
            activity,
            documentSnapshot.toObject(Basic::class.java)
        )
    }
}
