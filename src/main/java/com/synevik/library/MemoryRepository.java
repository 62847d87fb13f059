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

    /** The chat state below is kept here. */
    ChatsMemory chatsMemory();

    /** The people of the chats, as the customers cache them (the agents). */
    default List<ChatItem> getCachedCustomers() { return getAgents(); }

    default ChatItem getCachedCustomer(int customerId) { return getAgent(customerId); }

    /** The chat source set last (setMode); null before. */
    default ChatSourceDescriptor getCachedAppState() { return chatsMemory().appState; }

    default void setMode(ChatSourceDescriptor descriptor) { chatsMemory().appState = descriptor; }

    default boolean isOnline() { return chatsMemory().online; }

    default void setOnlineStatus(boolean online) { chatsMemory().online = online; }

    default boolean isChatsLoading() { return isLoading(); }

    default String getVisitorId() { return chatsMemory().visitorId; }

    default List<FormField> getFormFields() { return chatsMemory().formFields; }

    default GdprSettings getGdprSettings() { return chatsMemory().gdprSettings; }

    default boolean isHasUnreadChats() { return chatsMemory().hasUnreadChats; }

    default void setHasUnreadChats(boolean hasUnread) { chatsMemory().hasUnreadChats = hasUnread; }

    default boolean getHasChats() { return chatsMemory().hasChats; }

    default void setHasChats(boolean hasChats) { chatsMemory().hasChats = hasChats; }

    default boolean getHasCachedMessages() { return !chatsMemory().cachedMap.isEmpty(); }

    default boolean getHasCachedChats() { return !chatsMemory().openChats.isEmpty() || !chatsMemory().closedChats.isEmpty(); }

    /** True until a chat list came synchronized from the server. */
    default boolean isFirstLoad() { return !chatsMemory().openChatsSynced && !chatsMemory().closedChatsSynced; }

    default boolean isWriteEnabled() { return chatsMemory().writeEnabled; }

    default void setWriteEnabled(boolean enabled) { chatsMemory().writeEnabled = enabled; }

    default boolean isFileUploadEnabled() { return chatsMemory().fileUploadEnabled; }

    default void setFileUploadEnabled(boolean enabled) { chatsMemory().fileUploadEnabled = enabled; }

    default boolean isUserBlocked() { return chatsMemory().userBlocked; }

    default void setUserBlocked(boolean blocked) { chatsMemory().userBlocked = blocked; }

    default List<ConversationData> getOpenChats() { return chatsMemory().openChats; }

    default void setOpenChats(List<ConversationData> chats) { chatsMemory().openChats = new java.util.ArrayList<>(chats); }

    default void clearOpenChats() { chatsMemory().openChats = new java.util.ArrayList<>(); }

    default List<ConversationData> getClosedChats() { return chatsMemory().closedChats; }

    default void setClosedChats(List<ConversationData> chats) { chatsMemory().closedChats = new java.util.ArrayList<>(chats); }

    default void clearClosedChats() { chatsMemory().closedChats = new java.util.ArrayList<>(); }

    default void setOpenChatsSynced(boolean synced) { chatsMemory().openChatsSynced = synced; }

    default void setClosedChatsSynced(boolean synced) { chatsMemory().closedChatsSynced = synced; }

    default ChatCounters getCounters() { return chatsMemory().counters; }

    default void setCounters(ChatCounters counters) { chatsMemory().counters = counters; }

    /** The messages of the application data, by id. */
    default Map<Integer, ChatMessage> getCachedMap() { return chatsMemory().cachedMap; }

    default void setCachedMap(Map<Integer, ChatMessage> cachedMap) { chatsMemory().cachedMap = new java.util.HashMap<>(cachedMap); }

    default String getTitle() { return chatsMemory().title; }

    default void setTitle(String title) { chatsMemory().title = title; }

    /** Forgets the chat state, as after a logout. */
    void clear();
}
