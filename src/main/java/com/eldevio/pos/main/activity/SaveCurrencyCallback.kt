package com.eldevio.pos.main.activity

import com.synevik.library.fo1
import com.eldevio.pos.common.helper.LocalSave

/**
 * Saves the document's l() value locally. It throws if that value is null.
 */
internal class SaveCurrencyCallback(private val activity: LandingBaseV2Activity) :
    (fo1) -> Unit {
    override fun invoke(documentSnapshot: fo1) {
        LocalSave.saveCurrencyInfo(
            activity,
            documentSnapshot.l()!!
        )
    }
}
