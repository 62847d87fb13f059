package com.onesignal;

import com.synevik.library.NotificationData;

/** Stand-in for com.onesignal.OSNotification (OneSignal is not served here): its additional data. */
public class OSNotification {
    private final NotificationData data;

    OSNotification(NotificationData data) {
        this.data = data;
    }

    public NotificationData getAdditionalData() {
        return data;
    }
}
