/*
 * Implements CustomerRepository3 by handing each of its 25 abstract methods to one
 * UserPreferences, passing arguments and returning results unchanged. The interface's default
 * methods, such as getServerId, getLocalId, isRegistered, logout and clear, are not overridden
 * here. They call these overrides, so they end in the same UserPreferences too.
 */
package com.synevik.library;

import kotlin.Pair;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synevik.library.core.models.user.HCUser;

/** The CustomerRepository3 that CoreModule builds: the customer kept by UserPreferences. */
public final class CustomerRepositoryImpl implements CustomerRepository3 {
    /**
     * This is the only state the class holds. It is made in the constructor and never replaced, so
     * no call below meets a null field.
     */
    private final UserPreferences preferences;

    public CustomerRepositoryImpl(SharedPreferences preferences, Gson gson) {
        // Gson is only passed on to UserPreferences; nothing in this class uses it directly.
        this.preferences = new UserPreferences(preferences, gson);
    }

    @Override public void setUserId(Integer userId) { preferences.setUserId(userId); }
    @Override public Integer getUserId() { return preferences.getUserId(); }
    @Override public HCUser getUser() { return preferences.getUser(); }
    @Override public void setUser(HCUser user) { preferences.setUser(user); }
    @Override public int getDeviceId() { return preferences.getDeviceId(); }
    @Override public void setDeviceId(int deviceId) { preferences.setDeviceId(deviceId); }
    @Override public void setLastChat(Integer lastChat) { preferences.setLastChat(lastChat); }
    @Override public Integer getLastChat() { return preferences.getLastChat(); }
    @Override public void setUserModelId(String userModelId) { preferences.setUserModelId(userModelId); }
    @Override public void clearUserModelId() { preferences.clearUserModelId(); }
    @Override public String getUserModelId() { return preferences.getUserModelId(); }
    /**
     * The interface's logout, clearCustomerData and DefaultImpls.resetSession arrive here with
     * false, and clear arrives with true.
     */
    @Override public void clearSession(boolean clearAll) { preferences.clearSession(clearAll); }
    @Override public void setLastChatBroadcast(boolean value) { preferences.setLastChatBroadcast(value); }
    @Override public boolean isLastChatBroadcast() { return preferences.isLastChatBroadcast(); }
    @Override public void setChatScreen(String screen) { preferences.setChatScreen(screen); }
    @Override public String getChatScreen() { return preferences.getChatScreen(); }
    @Override public Pair<Integer, Boolean> getDeviceInfo() { return preferences.getDeviceInfo(); }
    /**
     * This goes to UserPreferences.resetSession, not to clearSession(false) as
     * DefaultImpls.resetSession does.
     */
    @Override public void resetSession() { preferences.resetSession(); }
    @Override public String getCustomerHash() { return preferences.getCustomerHash(); }
    @Override public void setCustomerHash(String customerHash) { preferences.setCustomerHash(customerHash); }
    @Override public void addTag(String tag) { preferences.addTag(tag); }
    @Override public boolean isAnonymous() { return preferences.isAnonymous(); }
    @Override public void setAnonymous(boolean anonymous) { preferences.setAnonymous(anonymous); }
    @Override public boolean getHasChats() { return preferences.getHasChats(); }
    @Override public void setHasChats(boolean hasChats) { preferences.setHasChats(hasChats); }
}
