package com.google.firebase.messaging;

import com.google.android.gms.tasks.Tasks;
import com.synevik.library.co7;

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

    public co7<String> getToken() {
        return new co7<>(Tasks.forResult(token));
    }

    /** getToken() */
    public co7<String> s() {
        return getToken();
    }
}
