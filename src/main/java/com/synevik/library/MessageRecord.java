package com.synevik.library;

/**
 * A chat message as the help API's socket and calls send it: its id (primaryId; 0 while the server
 * has not given one, then fallbackId, the local id, stands for it), chat, type, text, when it was
 * sent, whether it is unread and its priority.
 */
public final class MessageRecord {
    public int primaryId;
    public int fallbackId;
    public int chatId;
    public String type;
    public String text;
    public boolean unread;
    public Integer priority;
    public TimestampValue timestamp = new TimestampValue(0L);

    public int getPrimaryId() {
        return primaryId;
    }

    public int getFallbackId() {
        return fallbackId;
    }

    public int chatId() {
        return chatId;
    }

    public String type() {
        return type;
    }

    public String getText() {
        return text;
    }

    public boolean isUnread() {
        return unread;
    }

    public Integer getPriority() {
        return priority;
    }

    public TimestampValue getTimestamp() {
        return timestamp;
    }
}
