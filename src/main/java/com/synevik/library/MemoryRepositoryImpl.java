package com.synevik.library;

/** The MemoryRepository that CoreModule builds: plain fields, gone with the run. */
public final class MemoryRepositoryImpl implements MemoryRepository {
    private volatile boolean online;
    private volatile boolean hasChats;
    private volatile boolean chatsLoading;

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void setOnlineStatus(boolean online) {
        this.online = online;
    }

    @Override
    public boolean isHasUnreadChats() {
        return hasChats;
    }

    @Override
    public void setHasChats(boolean hasChats) {
        this.hasChats = hasChats;
    }

    @Override
    public boolean isChatsLoading() {
        return chatsLoading;
    }

    @Override
    public void setChatsLoading(boolean loading) {
        this.chatsLoading = loading;
    }

    @Override
    public void clear() {
        online = false;
        hasChats = false;
        chatsLoading = false;
    }
}
