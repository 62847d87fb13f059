/*
 * Shows the unsynced count on the today badge, notifies each listener that is set, then clears the
 * sync-issue icon.
 */
package com.eldevio.pos.main.activity

import com.eldevio.pos.common.singleton.StateValue

internal suspend fun HomeBaseActivity.`syncListenersSuspendLambda`(notSynced: Map<String, Float>) {
    // Held under itemsSyncMutex so these updates can't interleave with other holders.
    synchronized(StateValue.itemsSyncMutex) {
        todayBadge?.setNumber(notSynced.size)
        StateValue.salesFragmentListner?.update()
        StateValue.inventoryMainActivityListener?.m()
        StateValue.storeFrontListner?.update()
        StateValue.storeFrontHomeActivityListener?.v()
    }
    updateSyncIconFor(hasSyncIssue = false)
}
