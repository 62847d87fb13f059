package com.synevik.library;

import org.json.JSONObject;

/**
 * Stand-in for the additional data of a OneSignal notification (a JSONObject in the OneSignal SDK,
 * not served here), read by key with a default.
 */
public class NotificationData {

    private final JSONObject json;

    public NotificationData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getString(String key, String defaultValue) {
        return json.has(key) && !json.isNull(key) ? json.optString(key, defaultValue) : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }
}
