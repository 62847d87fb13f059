/*
 * Static setters that store each dependency straight into the matching public field of a
 * HomeBaseActivity, with no checks and no state kept here. The two longer-named methods only
 * forward to injectSyncHelper and injectBusinessRepo, so either name sets the same field, and a
 * change to the short-named setter reaches both.
 */
package com.synevik.library;

import com.eldevio.pos.common.helper.FirestoreSyncHelper;
import com.eldevio.pos.core.services.IBusinessContext;
import com.eldevio.pos.main.activity.HomeBaseActivity;

public final class HomeActivityInjector {
    public static void injectSyncHelper(HomeBaseActivity homeBaseActivity, FirestoreSyncHelper firestoreSyncHelper) {
        // Overwrites any value already in the field. A null argument is stored as it is.
        homeBaseActivity.firestoreSyncHelper = firestoreSyncHelper;
    }

    public static void injectBusinessRepo(HomeBaseActivity homeBaseActivity, BusinessRepository businessRepository) {
        homeBaseActivity.businessRepo = businessRepository;
    }

    public static void injectSavedPrinters(HomeBaseActivity homeBaseActivity, SavedPrinters savedPrinters) {
        homeBaseActivity.savedPrinters = savedPrinters;
    }

    public static void injectBusinessContext(HomeBaseActivity homeBaseActivity, IBusinessContext iBusinessContext) {
        // The field is typed as the IBusinessContext interface, so any implementation can be
        // stored.
        homeBaseActivity.businessContext = iBusinessContext;
    }

    public static void injectMigrationService(HomeBaseActivity homeBaseActivity, MigrationService migrationService) {
        homeBaseActivity.migrationService = migrationService;
    }

    public static void injectInitRepo(HomeBaseActivity homeBaseActivity, InitRepository initRepository) {
        homeBaseActivity.initRepo = initRepository;
    }

    /** The name DaggerAppComponent uses for injectSyncHelper. */
    public static void injectFirestoreSyncHelper(HomeBaseActivity homeBaseActivity, FirestoreSyncHelper firestoreSyncHelper) {
        // Has the same effect as injectSyncHelper. Any extra work added there also runs through
        // this name.
        injectSyncHelper(homeBaseActivity, firestoreSyncHelper);
    }

    /** The name DaggerAppComponent uses for injectBusinessRepo. */
    public static void injectBusinessRepository(HomeBaseActivity homeBaseActivity, BusinessRepository businessRepository) {
        injectBusinessRepo(homeBaseActivity, businessRepository);
    }
}
