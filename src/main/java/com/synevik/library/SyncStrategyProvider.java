/*
 * Hands out a session store matching the current offline mode, building an online or offline sync
 * strategy on demand. The strategy is cached in a field, and createStrategy replaces it whenever
 * its kind no longer matches the mode.
 */
package com.synevik.library;

import java.util.Objects;

public final class SyncStrategyProvider {
    public final SyncHelper syncHelper;
    public SessionStore strategy;
    public final SyncLogger logger;
    public final ApiClient apiClient;

    public final SessionStore getStrategy() {
        if (strategy == null) {
            return strategy = createStrategy();
        } else {
            return getCachedStrategy();
        }
    }

    public final SessionStore getCachedStrategy() {
        // The instanceof checks tell which mode built the cached strategy; a mismatch after a mode
        // switch rebuilds it.
        if (!syncHelper.isOfflineMode() && strategy instanceof OnlineSyncStrategy) {
            return strategy;
        } else if (syncHelper.isOfflineMode() && strategy instanceof OfflineSyncStrategy) {
            return strategy;
        } else {
            return strategy = createStrategy();
        }
    }

    public final SyncStrategy createStrategy() {
        return syncHelper.isOfflineMode()
                ? new OfflineSyncStrategy(logger, syncHelper, new OfflineApi(apiClient))
                : new OnlineSyncStrategy(logger, syncHelper, new OnlineApi(apiClient));
    }

    public SyncStrategyProvider(SyncLogger logger, ApiClient apiClient, SyncConfig syncConfig, SyncOptions syncOptions) {
        this.logger = logger;
        this.apiClient = apiClient;
        this.syncHelper = new SyncHelper(logger, Objects.requireNonNull(syncConfig), Objects.requireNonNull(syncOptions));
    }
}
