package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The text typed but not yet sent in a conversation, kept by HcSdkDatabase (one per conversation). */
@Entity(tableName = "draft_messages")
public class DraftMessage {
    @PrimaryKey
    private int conversationId;

    @NonNull
    private String text;

    /** When the draft was last saved, so that the newest one can be watched. */
    private long updatedAt;

    public DraftMessage(int conversationId, @NonNull String text) {
        this.conversationId = conversationId;
        this.text = text;
        this.updatedAt = System.currentTimeMillis();
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
