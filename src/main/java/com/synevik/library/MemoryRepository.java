package com.synevik.library;

/** What the help SDK keeps in memory only, for the run: whether it is online, has chats, is loading them. */
public interface MemoryRepository {
    boolean isOnline();

    void setOnlineStatus(boolean online);

    boolean isHasUnreadChats();

    void setHasChats(boolean hasChats);

    boolean isChatsLoading();

    void setChatsLoading(boolean loading);

    void clear();
}
