/*
 * Room data access for the one-draft-per-conversation table: look up a conversation's draft, save
 * it, delete it, and watch whichever draft was saved most recently.
 */
package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** The conversations' drafts in HcSdkDatabase. */
@Dao
public interface DraftMessageDao {
    /**
     * Room returns null when the conversation has no saved draft; conversationId is the primary
     * key, so at most one row can match.
     */
    @Query("SELECT * FROM draft_messages WHERE conversationId = :conversationId LIMIT 1")
    DraftMessage getDraftMessage(int conversationId);

    /**
     * REPLACE makes a second save for the same conversation overwrite the first row instead of
     * failing on the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDraftMessage(DraftMessage draftMessage);

    /**
     * Room matches the row to delete by primary key, so only conversationId needs to match the
     * stored draft.
     */
    @Delete
    void deleteDraftMessage(DraftMessage draftMessage);

    /** The draft saved last, followed as it changes. */
    @Query("SELECT * FROM draft_messages ORDER BY updatedAt DESC LIMIT 1")
    LiveData<DraftMessage> getDraftMessageLiveData();
}
