/*
 * Built from a notification's additional data alone; getAction always reports an opened
 * notification, never an action-button tap.
 */
package com.onesignal;

import com.synevik.library.NotificationData;

import org.json.JSONObject;

/** Stand-in for com.onesignal.OSNotificationOpenedResult (OneSignal is not served here). */
public class OSNotificationOpenedResult {

    private final OSNotification notification;

    public OSNotificationOpenedResult(JSONObject additionalData) {
        this.notification = new OSNotification(additionalData == null ? null : new NotificationData(additionalData));
    }

    public OSNotificationAction getAction() {
        return new OSNotificationAction();
    }

    public OSNotification getNotification() {
        return notification;
    }
}
