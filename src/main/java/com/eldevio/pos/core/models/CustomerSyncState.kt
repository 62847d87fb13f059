/*
 * Immutable record of three Long timestamps and an incremental-sync flag.
 */
package com.eldevio.pos.core.models

data class CustomerSyncState(
    val latestDocUpdateTs: Long,
    val lastSyncTs: Long,
    val lastFullSyncTs: Long,
    val incrementalSyncEnabled: Boolean
)
