package com.synevik.library;

import androidx.room.Entity;

/**
 * A draft tied to one message of a conversation (a reply being written to it), kept by
 * HcSdkDatabase; conversation and message together name it.
 */
@Entity(tableName = "draft_entities", primaryKeys = {"conversationId", "messageId"})
public class DraftMessageEntity {
    private int conversationId;
    private int messageId;
    private String text;

    public DraftMessageEntity(int conversationId, int messageId, String text) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.text = text;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
