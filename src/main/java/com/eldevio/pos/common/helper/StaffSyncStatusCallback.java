package com.eldevio.pos.common.helper;

import java.util.List;

/**
 * Implementations get one of two calls, each carrying StaffSyncStatus entries.
 */
public interface StaffSyncStatusCallback {
    /**
     * called when all data is in sync
     */
    void inSync(List<StaffSyncStatus> outOfSyncData);

    /**
     * called when some data is not sync
     */
    void notInSync(List<StaffSyncStatus> outOfSyncData);

}
