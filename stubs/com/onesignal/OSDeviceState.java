package com.onesignal;

/** Stand-in for com.onesignal.OSDeviceState (OneSignal is not served here): the player id. */
public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
