/*
 * Stores a persisted sync flag and, when that flag turns on, asks the asset pack service to sync
 * the pack names held by coreManager. The work runs on an executor obtained lazily from
 * executorProvider. On success the result goes to a PackSyncListener built from coreManager; on
 * failure a warning is logged. The other collaborators are only stored, as public fields.
 */
package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManager {

    /**
     * Static, so every instance logs through this one tagged logger.
     */
    public static final AssetPackLogger LOGGER = new AssetPackLogger("AssetPackManager");
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ScheduledDispatcher coreManager;
    public final LazyProvider<AssetPackService> assetPackProvider;
    public final SyncPreferences syncPrefs;
    public final TaskRunner taskRunner;
    public final PackStateUpdater packStateUpdater;
    public final PackLocationProvider packLocationProvider;
    public final PackListener packListener;
    public final LazyProvider<Executor> executorProvider;

    public AssetPackManager(
            ScheduledDispatcher coreManager,
            LazyProvider<AssetPackService> assetPackProvider,
            SyncPreferences syncPrefs,
            TaskRunner taskRunner,
            PackStateUpdater packStateUpdater,
            PackLocationProvider packLocationProvider,
            PackListener packListener,
            LazyProvider<Executor> executorProvider) {
        this.coreManager = coreManager;
        this.assetPackProvider = assetPackProvider;
        this.syncPrefs = syncPrefs;
        this.taskRunner = taskRunner;
        this.packStateUpdater = packStateUpdater;
        this.packLocationProvider = packLocationProvider;
        this.packListener = packListener;
        this.executorProvider = executorProvider;
    }

    /**
     * Stores the sync flag and starts a sync when it has just been switched on.
     */
    public final void updateSyncState(boolean requiresSync) {
        // The old value has to be read before it is overwritten, or the off-to-on change could not
        // be detected.
        boolean currentSyncState = syncPrefs.isSyncRequired();
        syncPrefs.setSyncRequired(requiresSync);
        // Only a false-to-true change starts a sync; setting true again, or setting false, just
        // stores the flag.
        if (requiresSync && !currentSyncState) {
            syncActivePacks();
        }
    }

    /**
     * Syncs the active asset packs on a background executor and logs a failure.
     */
    public final void syncActivePacks() {
        // The pack names are read inside the task, so they are the ones coreManager holds when the
        // task runs, not when this method is called.
        executorProvider.get().execute(
                () ->
                        assetPackProvider
                                .get()
                                .syncPacks(coreManager.getPackNames())
                                .addOnSuccessListener(executorProvider.get(), PackSyncListener.of(coreManager))
                                .addOnFailureListener(
                                        executorProvider.get(),
                                        error -> {
                                            LOGGER.warn(String.format("Could not sync active asset packs. %s", error));
                                        })
        );

    }
}
