/*
 * Passes each MemoryRepository method it implements straight to one SearchState, so all of the
 * repository's state lives in that object. The interface's default chat methods reach the same
 * object through chatsMemory(), so they need no code here.
 */
package com.synevik.library;

import java.util.List;
import java.util.Map;

/** The MemoryRepository that CoreModule builds: the in-memory list state of SearchState. */
public final class MemoryRepositoryImpl implements MemoryRepository {
    /**
     * Made with the repository and never replaced; two repositories share no state.
     */
    private final SearchState state = new SearchState();

    @Override public Profile getProfile() { return state.getProfile(); }
    @Override public void setProfile(Profile profile) { state.setProfile(profile); }
    @Override public void addAgents(Map<Integer, ? extends ChatItem> agents) { state.addAgents(agents); }
    /**
     * Also what the default getCachedCustomers returns, just as getAgent below backs
     * getCachedCustomer.
     */
    @Override public List<ChatItem> getAgents() { return state.getAgents(); }
    @Override public ChatItem getAgent(int userId) { return state.getAgent(userId); }
    @Override public void setEnabled(boolean hasAccess) { state.setEnabled(hasAccess); }
    @Override public boolean isEnabled() { return state.isEnabled(); }
    @Override public ChatConfig.ChatMode getMode() { return state.getMode(); }
    /**
     * Only this ChatMode overload goes to SearchState; the default setMode(ChatSourceDescriptor)
     * writes chatsMemory().appState instead, so the two overloads record different things.
     */
    @Override public void setMode(ChatConfig.ChatMode mode) { state.setMode(mode); }
    @Override public void setChatEnabled(boolean hasAccess) { state.setChatEnabled(hasAccess); }
    @Override public boolean isChatEnabled() { return state.isChatEnabled(); }
    @Override public void setChatMode(boolean on) { state.setChatMode(on); }
    @Override public void setCallMode(boolean on) { state.setCallMode(on); }
    @Override public void setLoading(boolean on) { state.setLoading(on); }
    /**
     * The default isChatsLoading returns this same flag.
     */
    @Override public boolean isLoading() { return state.isLoading(); }
    @Override public void setRefreshing(boolean on) { state.setRefreshing(on); }
    @Override public boolean isRefreshing() { return state.isRefreshing(); }
    @Override public void setHasMore(boolean on) { state.setHasMore(on); }
    @Override public boolean isHasMore() { return state.isHasMore(); }
    @Override public void setOffline(boolean on) { state.setOffline(on); }
    @Override public boolean isOffline() { return state.isOffline(); }
    @Override public void setQuery(String query) { state.setQuery(query); }
    @Override public String getQuery() { return state.getQuery(); }
    @Override public void setCallItems(List<ListEntry> data) { state.setCallItems(data); }
    @Override public void setChatItems(List<ListEntry> data) { state.setChatItems(data); }
    @Override public List<ListEntry> getItems() { return state.getItems(); }
    @Override public void clearCallItems() { state.clearCallItems(); }
    @Override public void clearChatItems() { state.clearChatItems(); }
    @Override public void stopLoading() { state.stopLoading(); }
    /**
     * The defaults write through what this returns; for example setOpenChats stores a copy of the
     * given list there, and getOpenChats gives back that copy.
     */
    @Override public ChatsMemory chatsMemory() { return state.chatsMemory(); }
    @Override public void clear() { state.clear(); }
}
