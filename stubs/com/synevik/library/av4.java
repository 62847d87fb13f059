package com.synevik.library;

/** Stand-in for com.onesignal.OSSubscriptionStateChanges (obfuscated name; OneSignal is not served here). */
public class av4 {
}
