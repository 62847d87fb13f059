package com.synevik.library

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Process-wide switches of the help SDK, set by the host app before the SDK runs: debug logging,
 * a forced chat assignment (-1 = none, the application data decides) and the notification and
 * knowledge-base overrides (null = the stored settings decide).
 */
object AppState {
    @JvmStatic
    var isDebug: Boolean = false

    @JvmStatic
    var assignedMode: Int = -1

    @JvmStatic
    var groupId: Int? = null

    @JvmStatic
    var isNotificationEnabled: Boolean? = null

    @JvmStatic
    var isKbEnabled: Boolean? = null

    @JvmStatic
    var isForcedOnline: Boolean = false

    /** Whether debug messages are logged (LogHelper.logDebug). */
    @JvmStatic
    fun h(): Boolean = isDebug

    /** The help SDK's Koin (KbKoin's definitions, started once), where UploadWorker finds its repository. */
    @JvmStatic
    fun getKoin(): Koin {
        KbKoin.ensure()
        return GlobalContext.get()
    }
}
