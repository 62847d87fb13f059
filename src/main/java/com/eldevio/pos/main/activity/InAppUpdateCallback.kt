/*
 * Implements the update manager's callback interface; both overrides have empty bodies, so any
 * status or error passed in is discarded.
 */
package com.eldevio.pos.main.activity

import com.synevik.library.ya3
import eu.dkaratzas.android.inapp.update.InAppUpdateManager

/**
 * In app update callback
 *
 */
internal class InAppUpdateCallback : InAppUpdateManager.e {
    override fun a(status: ya3) {

    }

    override fun b(errorCode: Int, error: Throwable) {
    }
}
