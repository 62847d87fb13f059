/*
 * Registers the device for notifications. When the Firebase messaging task succeeds, its token
 * string is passed to y72.e along with the OneSignal user id, after that id is saved through
 * LocalSave. A failed task only logs a warning.
 */
package com.eldevio.pos.notification;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSSubscriptionStateChanges;
import com.synevik.library.y72;
import com.onesignal.OneSignal;
import com.eldevio.pos.common.helper.LocalSave;

public class NotificationReff {
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
    }

    public static void registerPlayerId(Activity activity, final String deviceToken) {
        String playerId = OneSignal.getDeviceState().getUserId();
        LocalSave.savePlayerId(activity, playerId);
        y72.e(activity, playerId, deviceToken);
    }

    public static void fetchFcmToken(final Activity activity) {
        // Returns at once. The listeners run later, when the task completes.
        FirebaseMessaging.p().s().addOnSuccessListener(token -> registerPlayerId(activity, token)).addOnFailureListener(e -> logTokenError(e));
    }

    public static void logTokenError(Exception e) {
        Log.w("", "getInstanceId failed", e);
    }
}
