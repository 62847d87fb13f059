/*
 * Success listener for the currency config read. It stores the document's data map through
 * LocalSave; a missing document has null data, so !! throws.
 */
package com.eldevio.pos.main.activity

import com.google.firebase.firestore.DocumentSnapshot
import com.eldevio.pos.common.helper.LocalSave

internal class SaveCurrencyCallback(private val activity: LandingBaseV2Activity) :
    (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        LocalSave.saveCurrencyInfo(
            activity,
            documentSnapshot.data!!
        )
    }
}
