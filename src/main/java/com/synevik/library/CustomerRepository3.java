package com.synevik.library;

import com.synevik.library.core.models.user.HCUser;

/** The customer (the app's user) as the help SDK keeps it: user, device, last chat, chat screen. */
public interface CustomerRepository3 {
    void setUserId(Integer userId);

    Integer getUserId();

    HCUser getUser();

    void setUser(HCUser user);

    int getDeviceId();

    void setDeviceId(int deviceId);

    void setLastChat(Integer lastChat);

    Integer getLastChat();

    void setUserModelId(String userModelId);

    void clearUserModelId();

    String getUserModelId();

    void clearSession(boolean clearAll);

    void setLastChatBroadcast(boolean value);

    boolean isLastChatBroadcast();

    void setChatScreen(String screen);

    String getChatScreen();

    /** The device id and whether it is new since the last call of setDeviceId. */
    m65<Integer, Boolean> getDeviceInfo();

    void resetSession();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Ends the user's session, keeping the device. */
        public static void resetSession(CustomerRepository3 repository) {
            repository.clearSession(false);
        }
    }
}
