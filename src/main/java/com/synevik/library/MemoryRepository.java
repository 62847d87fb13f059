package com.synevik.library;

import java.util.List;
import java.util.Map;

/**
 * What the help SDK keeps in memory only, for the run: the session, the agents it knows, whether
 * chat and calls are enabled and in which mode, the state of the lists (loading, refreshing, more
 * to load, offline, search query) and their items.
 */
public interface MemoryRepository {
    Profile getProfile();

    void setProfile(Profile profile);

    void addAgents(Map<Integer, ? extends ChatItem> agents);

    List<ChatItem> getAgents();

    ChatItem getAgent(int userId);

    void setEnabled(boolean hasAccess);

    boolean isEnabled();

    ChatConfig.ChatMode getMode();

    void setMode(ChatConfig.ChatMode mode);

    void setChatEnabled(boolean hasAccess);

    boolean isChatEnabled();

    void setChatMode(boolean on);

    void setCallMode(boolean on);

    void setLoading(boolean on);

    boolean isLoading();

    void setRefreshing(boolean on);

    boolean isRefreshing();

    void setHasMore(boolean on);

    boolean isHasMore();

    void setOffline(boolean on);

    boolean isOffline();

    void setQuery(String query);

    String getQuery();

    void setCallItems(List<ListEntry> data);

    void setChatItems(List<ListEntry> data);

    /** The items of the list shown now (chat or call list). */
    List<ListEntry> getItems();

    void clearCallItems();

    void clearChatItems();

    void stopLoading();
}
