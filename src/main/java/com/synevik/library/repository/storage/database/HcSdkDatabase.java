/*
 * Room generates the subclass that backs the two abstract DAO getters. getInstance builds it once
 * under double-checked locking and returns that same instance on every later call.
 */
package com.synevik.library.repository.storage.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.synevik.library.DraftEntityDao;
import com.synevik.library.DraftMessage;
import com.synevik.library.DraftMessageDao;
import com.synevik.library.DraftMessageEntity;
import com.synevik.library.LogHelper;

import java.util.concurrent.Executors;

/**
 * The help SDK's own database (Room, file "hc_sdk.db"): the drafts of conversations and of
 * messages. One instance for the process, from Companion.getInstance; drafts are disposable, so a
 * new schema version starts empty. With isDebug every query is logged.
 */
@Database(entities = {DraftMessage.class, DraftMessageEntity.class}, version = 1, exportSchema = false)
public abstract class HcSdkDatabase extends RoomDatabase {
    public static final String NAME = "hc_sdk.db";

    public static final Companion Companion = new Companion();

    public abstract DraftMessageDao draftMessageDao();

    public abstract DraftEntityDao draftEntityDao();

    public static final class Companion {
        /**
         * volatile makes a fully built instance visible to threads that read it outside the lock.
         */
        private volatile HcSdkDatabase instance;

        private Companion() {
        }

        public HcSdkDatabase getInstance(Context context, boolean isDebug) {
            HcSdkDatabase database = instance;
            if (database == null) {
                synchronized (this) {
                    // Read again under the lock, because another thread may have built it between
                    // the first check and taking the lock.
                    database = instance;
                    if (database == null) {
                        // The application context is kept so that the database does not hold on to
                        // the caller's activity or service.
                        RoomDatabase.Builder<HcSdkDatabase> builder = Room.databaseBuilder(
                                context.getApplicationContext(), HcSdkDatabase.class, NAME)
                                .fallbackToDestructiveMigration();
                        // isDebug counts only on the call that builds the database; later calls
                        // get the first instance whatever flag they pass.
                        if (isDebug) {
                            // The callback runs on its own single-thread executor, so log lines
                            // stay in query order and off the thread that ran the query.
                            builder.setQueryCallback((sql, args) -> LogHelper.logDebug("HCLog", sql + " " + args),
                                    Executors.newSingleThreadExecutor());
                        }
                        database = builder.build();
                        instance = database;
                    }
                }
            }
            return database;
        }
    }
}
