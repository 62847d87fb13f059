/*
 * Keeps the user's session in SharedPreferences under fixed keys: ids and flags as primitives, the
 * user as Gson JSON, and tags as a string set. Nullable integers are written as -1 and read back
 * as null whenever the stored value is negative. Every write goes through apply. setDeviceId also
 * keeps a flag, returned with the id by getDeviceInfo, that records whether the id changed.
 * clearSession removes either every key or only the user and chat keys.
 */
package com.synevik.library;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.text.StringsKt;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synevik.library.core.models.user.HCUser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserPreferences implements CustomerRepository3 {

    static {
        // Creates a Companion instance that holds no state and is not kept.
        new Companion(null);
    }
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_MODEL_ID = "user_model_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_DEVICE_ID_LIVE_INFO = "device_id_live_info";
    private static final String KEY_LAST_CHAT = "last_chat";
    private static final String KEY_LAST_CHAT_BROADCAST = "last_chat_broadcast";
    private static final String KEY_CHAT_IN_SCREEN = "chat_screen";

    public final SharedPreferences preferences;
    public final Gson gson;

    public UserPreferences(@NotNull final SharedPreferences preferences,
                           @NotNull final Gson gson) {
        // Both arguments are checked for null before anything is stored.
        Intrinsics.checkNotNullParameter(preferences, "");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.preferences = preferences;
        this.gson = gson;
    }

    @Override
    public void setUserId(final @Nullable Integer userId) {
        // Null is stored as -1, which getUserId turns back into null.
        preferences.edit().putInt(KEY_USER_ID, userId == null ? -1 : userId).apply();
    }

    @Nullable
    @Override
    public Integer getUserId() {
        final int userId = preferences.getInt(KEY_USER_ID, -1);
        // Any negative value, including the -1 written for null, reads as null.
        return userId < 0 ? null : userId;
    }

    @Nullable
    @Override
    public HCUser getUser() {
        final String userJson = preferences.getString(KEY_USER, null);
        // A missing key gives null. JSON that Gson cannot parse makes fromJson throw.
        return userJson == null ? null : gson.fromJson(userJson, HCUser.class);
    }

    @Override
    public void setUser(final @Nullable HCUser user) {
        // A null user leaves any stored user in place. clearSession is what removes it.
        if (user == null) {
            return;
        }
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    @Override
    public int getDeviceId() {
        // Returns -1 when no device id has been saved.
        return preferences.getInt(KEY_DEVICE_ID, -1);
    }

    @Override
    public void setDeviceId(final int deviceId) {
        final SharedPreferences.Editor editor = preferences.edit();
        // Read before the new value is applied, so this is the previous id.
        final int oldDeviceId = getDeviceId();
        // Sets the flag when no id was stored or the id differs, for example 12 replacing 7.
        // Setting -1 over a stored -1 also sets it. Setting the same id again removes the flag.
        if (oldDeviceId == -1 || oldDeviceId != deviceId) {
            editor.putBoolean(KEY_DEVICE_ID_LIVE_INFO, true);
        } else {
            editor.remove(KEY_DEVICE_ID_LIVE_INFO);
        }
        editor.putInt(KEY_DEVICE_ID, deviceId).apply();
    }

    @Override
    public void setLastChat(final @Nullable Integer lastChat) {
        // Uses the same -1 convention for null as setUserId, and getLastChat reads it back the
        // same way.
        preferences.edit().putInt(KEY_LAST_CHAT, lastChat == null ? -1 : lastChat).apply();
    }

    @Override
    public void setUserModelId(@org.jetbrains.annotations.Nullable String userModelId) {
        // Blank strings, such as only spaces, count as absent, so the key is removed instead of
        // being stored.
        if (userModelId == null || StringsKt.isBlank(userModelId)) {
            userModelId = null;
        }
        if (userModelId != null) {
            preferences.edit().putString(KEY_USER_MODEL_ID, userModelId).apply();
        } else {
            preferences.edit().remove(KEY_USER_MODEL_ID).apply();
        }
    }

    @Override
    public void clearUserModelId() {
        setUserModelId(null);
    }

    @Override
    public String getUserModelId() {
        return preferences.getString(KEY_USER_MODEL_ID, null);
    }

    @Override
    public void clearSession(final boolean clearAll) {
        if (clearAll) {
            // Wipes every key in these preferences, including the device id, customer hash and
            // tags.
            preferences.edit().clear().apply();
        } else {
            // The partial clear keeps the device id and its flag, the customer hash, the tags, and
            // the anonymous and has_chats values.
            preferences.edit()
                    .remove(KEY_USER)
                    .remove(KEY_USER_ID)
                    .remove(KEY_USER_MODEL_ID)
                    .remove(KEY_CHAT_IN_SCREEN)
                    .remove(KEY_LAST_CHAT)
                    .remove(KEY_LAST_CHAT_BROADCAST)
                    .apply();
        }
    }

    @Nullable
    @Override
    public Integer getLastChat() {
        final int lastChat = preferences.getInt(KEY_LAST_CHAT, -1);
        return lastChat < 0 ? null : lastChat;
    }

    @Override
    public void setLastChatBroadcast(final boolean value) {
        preferences.edit().putBoolean(KEY_LAST_CHAT_BROADCAST, value).apply();
    }

    @Override
    public boolean isLastChatBroadcast() {
        return preferences.getBoolean(KEY_LAST_CHAT_BROADCAST, false);
    }

    @Override
    public void setChatScreen(final @Nullable String screen) {
        // Putting a null string removes the key, so getChatScreen then returns null.
        preferences.edit().putString(KEY_CHAT_IN_SCREEN, screen).apply();
    }

    @Override
    public String getChatScreen() {
        return preferences.getString(KEY_CHAT_IN_SCREEN, null);
    }

    @NotNull
    @Override
    public Pair<Integer, Boolean> getDeviceInfo() {
        final int deviceId = getDeviceId();
        // Defaults to false when setDeviceId has never run or last removed the flag.
        final boolean isLive = preferences.getBoolean(KEY_DEVICE_ID_LIVE_INFO, false);
        return TuplesKt.to(deviceId, isLive);
    }

    @Override
    public void resetSession() {
        // Hands this store to the interface's default resetSession implementation.
        CustomerRepository3.DefaultImpls.resetSession(this);
    }

    private static final String KEY_CUSTOMER_HASH = "customer_hash";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_ANONYMOUS = "anonymous";
    private static final String KEY_HAS_CHATS = "has_chats";

    @Override
    public String getCustomerHash() {
        return preferences.getString(KEY_CUSTOMER_HASH, null);
    }

    @Override
    public void setCustomerHash(final @Nullable String customerHash) {
        // As with the chat screen, a null hash removes the key.
        preferences.edit().putString(KEY_CUSTOMER_HASH, customerHash).apply();
    }

    @Override
    public void addTag(final String tag) {
        // Copies the stored set before adding to it, because the set returned by getStringSet must
        // not be modified. Adding a tag that is already present leaves the set unchanged.
        final java.util.Set<String> tags = new java.util.LinkedHashSet<>(preferences.getStringSet(KEY_TAGS, java.util.Collections.emptySet()));
        tags.add(tag);
        preferences.edit().putStringSet(KEY_TAGS, tags).apply();
    }

    @Override
    public boolean isAnonymous() {
        return preferences.getBoolean(KEY_ANONYMOUS, false);
    }

    @Override
    public void setAnonymous(final boolean anonymous) {
        preferences.edit().putBoolean(KEY_ANONYMOUS, anonymous).apply();
    }

    @Override
    public boolean getHasChats() {
        return preferences.getBoolean(KEY_HAS_CHATS, false);
    }

    @Override
    public void setHasChats(final boolean hasChats) {
        preferences.edit().putBoolean(KEY_HAS_CHATS, hasChats).apply();
    }

    /**
     * Has no members. The marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
            // no-op
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
