package com.synevik.library;

import kotlin.Pair;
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
    Pair<Integer, Boolean> getDeviceInfo();

    void resetSession();

    /** The visitor hash the registration answered. */
    String getCustomerHash();

    void setCustomerHash(String customerHash);

    /** Adds a tag to the customer's tags. */
    void addTag(String tag);

    boolean isAnonymous();

    void setAnonymous(boolean anonymous);

    boolean getHasChats();

    void setHasChats(boolean hasChats);

    /** The customer: the user kept. */
    default HCUser getCustomer() { return getUser(); }

    default void setCustomer(HCUser customer) { setUser(customer); }

    /** The help API's id of the customer: the user id kept. */
    default Integer getServerId() { return getUserId(); }

    default void setServerId(Integer serverId) { setUserId(serverId); }

    /** The local id of the customer: the device id kept (-1 when none). */
    default int getLocalId() { return getDeviceId(); }

    default void setLocalId(int localId) { setDeviceId(localId); }

    /** The chat opened last. */
    default Integer getChatId() { return getLastChat(); }

    /** The app's own id of the customer (the user's userId): the user model id kept. */
    default String getCustomerId() { return getUserModelId(); }

    default void setCustomerId(String customerId) { setUserModelId(customerId); }

    /** Registered once the help API gave the customer its id. */
    default boolean isRegistered() { return getUserId() != null; }

    /** Ends the customer's session, keeping the device. */
    default void logout() { clearSession(false); }

    default void clearCustomerData() { clearSession(false); }

    /** Drops all that is kept. */
    default void clear() { clearSession(true); }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Ends the user's session, keeping the device. */
        public static void resetSession(CustomerRepository3 repository) {
            repository.clearSession(false);
        }
    }
}
