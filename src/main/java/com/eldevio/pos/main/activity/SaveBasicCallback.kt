package com.eldevio.pos.main.activity

import com.synevik.library.fo1
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.Basic

/**
 * Saves the basic config document, mapped to Basic, into local storage.
 */
internal class SaveBasicCallback(private val activity: LandingBaseV2Activity) :
    (fo1) -> Unit {
    override fun invoke(documentSnapshot: fo1) {
        LocalSave.saveBasic(
            activity,
            documentSnapshot.x(Basic::class.java)
        )
    }
}
