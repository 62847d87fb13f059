package com.synevik.library;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityDeletionOrUpdateAdapter: getSerializedSize is handle, writeFields is bind.
 */
public abstract class AbstractSerializedSizer<T> extends SharedSQLiteStatement {
    public AbstractSerializedSizer(RoomDatabase serializerConfig) {
        super(serializerConfig);
    }

    public abstract void writeFields(SupportSQLiteStatement outputWriter, T t);

    /**
     * Binds t into the shared statement and runs it, returning the rows changed. The finally block
     * releases the statement even if writeFields throws.
     */
    public final int getSerializedSize(T t) {
        SupportSQLiteStatement newWriter = acquire();
        try {
            writeFields(newWriter, t);
            return newWriter.executeUpdateDelete();
        } finally {
            release(newWriter);
        }
    }
}
