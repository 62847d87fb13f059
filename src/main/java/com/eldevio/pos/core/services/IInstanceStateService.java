/*
 * Contract for per-id customer sync state. The methods taking a Continuation are Kotlin suspend
 * functions as seen from Java, so each returns either its result or the coroutine suspension
 * marker.
 */
package com.eldevio.pos.core.services;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.eldevio.pos.core.models.CustomerSyncState;

public interface IInstanceStateService {
    Object getCustomerSyncState(String id, Continuation<? super CustomerSyncState> continuation);

    String getInstanceId();

    Object initializeSyncState(String id, Continuation<? super Unit> continuation);

    Object updateCustomerSyncState(String id, long timestamp, boolean synced, Continuation<? super Boolean> continuation);
}
