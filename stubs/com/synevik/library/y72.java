package com.synevik.library;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the push-token registration with the push services (OneSignal / FCM, not served
 * here): there is no push server, so the pair is only logged and kept.
 */
public class y72 {

    private static String lastPlayerId;
    private static String lastToken;

    /** Registers the OneSignal player id together with the FCM token. */
    public static void e(Activity activity, String playerId, String token) {
        lastPlayerId = playerId;
        lastToken = token;
        Log.i("PushStandIn", "register player " + playerId + " token " + token);
    }

    public static String getLastPlayerId() {
        return lastPlayerId;
    }

    public static String getLastToken() {
        return lastToken;
    }
}
