/*
 * Room DAO over table draft_entities, whose queries look rows up by conversationId and messageId.
 * Insert replaces a conflicting row; count and get look up one pair.
 */
package com.synevik.library;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** The drafts tied to messages in HcSdkDatabase. */
@Dao
public interface DraftEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDraftEntity(DraftMessageEntity draftMessageEntity);

    @Query("SELECT COUNT(*) FROM draft_entities WHERE conversationId = :conversationId AND messageId = :messageId")
    int countDraftEntities(int conversationId, int messageId);

    /**
     * Room returns null when no row matches the pair.
     */
    @Query("SELECT * FROM draft_entities WHERE conversationId = :conversationId AND messageId = :messageId LIMIT 1")
    DraftMessageEntity getDraftEntity(int conversationId, int messageId);
}
