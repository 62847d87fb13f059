package com.google.firebase.messaging;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (no FCM server here): the token is
 * one made on this device and kept for the run. Short names: p() getInstance, s() getToken.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "standin-fcm-" + java.util.UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** getInstance() */
    public static FirebaseMessaging p() {
        return getInstance();
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** getToken() */
    public Task<String> s() {
        return getToken();
    }
}
