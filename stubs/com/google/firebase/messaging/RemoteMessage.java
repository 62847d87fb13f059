/*
 * Built from a data map, not from a Bundle as the SDK's message is; null data becomes an empty
 * map.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for com.google.firebase.messaging.RemoteMessage (no FCM server here). */
public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<>() : data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
