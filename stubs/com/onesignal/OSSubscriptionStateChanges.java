package com.onesignal;

/** Stand-in for com.onesignal.OSSubscriptionStateChanges (OneSignal is not served here). */
public class OSSubscriptionStateChanges {
}
