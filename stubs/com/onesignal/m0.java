package com.onesignal;

import com.synevik.library.NotificationData;

import org.json.JSONObject;

/** Stand-in for com.onesignal.OSNotificationOpenedResult (obfuscated name m0; OneSignal is not served here). */
public class m0 {

    /** OSNotificationAction: a() = getType() */
    public static class Action {
        public String a() {
            return "Opened";
        }
    }

    /** OSNotification: d() = getAdditionalData() */
    public static class Notification {
        private final NotificationData data;

        Notification(NotificationData data) {
            this.data = data;
        }

        public NotificationData d() {
            return data;
        }
    }

    private final Notification notification;

    public m0(JSONObject additionalData) {
        this.notification = new Notification(additionalData == null ? null : new NotificationData(additionalData));
    }

    /** getAction() */
    public Action d() {
        return new Action();
    }

    /** getNotification() */
    public Notification e() {
        return notification;
    }
}
