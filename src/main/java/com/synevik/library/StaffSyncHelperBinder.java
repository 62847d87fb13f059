/*
 * Sets the given FirestoreSyncHelper directly on the activity's public firestoreSyncHelper field,
 * replacing any previous value.
 */
package com.synevik.library;

import com.eldevio.pos.common.activity.StaffSyncStateActivity;
import com.eldevio.pos.common.helper.FirestoreSyncHelper;

public final class StaffSyncHelperBinder {
    public static void bindSyncHelper(StaffSyncStateActivity context, FirestoreSyncHelper syncHelper) {
        context.firestoreSyncHelper = syncHelper;
    }
}
