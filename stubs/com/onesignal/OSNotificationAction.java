package com.onesignal;

/** Stand-in for com.onesignal.OSNotificationAction (OneSignal is not served here): an opened one. */
public class OSNotificationAction {
    public String getType() {
        return "Opened";
    }
}
