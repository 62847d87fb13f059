/*
 * Keeps the list screen's state in memory behind MemoryRepository: the profile, agents by numeric
 * id, access and mode flags, loading flags, a search query, separate chat and call entry lists,
 * and a ChatsMemory. getItems chooses which entry list to expose from the enabled, chat-mode and
 * call-mode flags. The list setters refill the same two ArrayLists, so lists returned earlier by
 * getChatItems or getCallItems see later updates. clear() replaces only the ChatsMemory and leaves
 * every other field as it is.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SearchState implements MemoryRepository {
    public Profile sessionInfo;
    /**
     * Insertion-ordered, so getAgents lists agents in the order they were first added; re-adding
     * an id replaces its value but keeps its place.
     */
    public final Map<Integer, ChatItem> agents = new LinkedHashMap<>();
    /**
     * Both access flags start true, so getItems serves chat items as soon as chat mode is switched
     * on.
     */
    public boolean enabled = true;
    public boolean chatEnabled = true;
    public boolean inChat;
    public boolean inCallList;
    public ChatConfig.ChatMode mode = ChatConfig.ChatMode.CHAT_ONLY;
    public boolean loading;
    public boolean refreshing;
    public boolean hasMore;
    public boolean offline;
    public List<ListEntry> chatItems;
    public List<ListEntry> callItems;
    public String query;

    public SearchState() {
        query = "";
        chatItems = new ArrayList<>();
        callItems = new ArrayList<>();
    }

    @Override
    public Profile getProfile() {
        return sessionInfo;
    }


    @Override
    public void setProfile(Profile sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void addAgents(Map<Integer, ? extends ChatItem> agents) {
        Intrinsics.checkNotNullParameter(agents, "agents");
        this.agents.putAll(agents);
    }

    @Override
    public List<ChatItem> getAgents() {
        // Returns a snapshot copy; agents added later do not appear in a list already returned.
        return CollectionsKt.toList(agents.values());
    }

    @Override
    public ChatItem getAgent(int userId) {
        // The int is boxed for the lookup, and an unknown id gives null.
        return agents.get(userId);
    }

    @Override
    public void setEnabled(boolean hasAccess) {
        enabled = hasAccess;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }


    @Override
    public ChatConfig.ChatMode getMode() {
        return mode;
    }

    @Override
    public void setMode(ChatConfig.ChatMode mode) {
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        this.mode = mode;
    }

    @Override
    public void setChatEnabled(boolean hasAccess) {
        chatEnabled = hasAccess;
    }

    @Override
    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isChatMode() {
        return inChat;
    }

    @Override
    public void setChatMode(boolean on) {
        inChat = on;
    }

    public boolean isCallMode() {
        return inCallList;
    }

    @Override
    public void setCallMode(boolean on) {
        inCallList = on;
    }

    @Override
    public void setLoading(boolean on) {
        loading = on;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setRefreshing(boolean on) {
        refreshing = on;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void setHasMore(boolean on) {
        hasMore = on;
    }

    @Override
    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public void setOffline(boolean on) {
        offline = on;
    }

    @Override
    public boolean isOffline() {
        return offline;
    }

    @Override
    public void setQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "<set-?>");
        this.query = query;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void setCallItems(List<ListEntry> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Copies into the existing list rather than replacing it. Passing the list from
        // getCallItems itself leaves it empty, because clear runs before addAll.
        callItems.clear();
        callItems.addAll(data);
    }

    public List<ListEntry> getCallItems() {
        return callItems;
    }

    @Override
    public void setChatItems(List<ListEntry> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The same copy-in-place rule as setCallItems applies here.
        chatItems.clear();
        chatItems.addAll(data);
    }

    public List<ListEntry> getChatItems() {
        return chatItems;
    }

    @Override
    public List<ListEntry> getItems() {
        // Chat items come back only when enabled and in chat mode, call items when in call mode
        // (and not enabled in chat mode). Every other case gives CollectionsKt.emptyList().
        if (isEnabled()) {
            if (isChatMode()) {
                // Returns the live backing list, not a copy, so callers see later setChatItems and
                // clearChatItems calls.
                return getChatItems();
            }
            if (isCallMode()) {
                return getCallItems();
            }
            // CollectionsKt.emptyList() is read-only, unlike the two backing lists.
            return CollectionsKt.emptyList();

        } else if (isCallMode()) {
            return getCallItems();
        } else {
            return CollectionsKt.emptyList();
        }
    }


    @Override
    public void clearCallItems() {
        callItems.clear();
    }

    @Override
    public void clearChatItems() {
        chatItems.clear();
    }

    @Override
    public void stopLoading() {
        // Clears both the loading and the refreshing flags in one call.
        setLoading(false);
        setRefreshing(false);
    }

    private ChatsMemory chatsMemory = new ChatsMemory();

    @Override
    public ChatsMemory chatsMemory() {
        return chatsMemory;
    }

    @Override
    public void clear() {
        // Anyone holding the old ChatsMemory keeps the old instance; agents, entry lists, flags
        // and query survive.
        chatsMemory = new ChatsMemory();
    }
}
