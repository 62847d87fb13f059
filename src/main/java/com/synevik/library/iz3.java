package com.synevik.library;

/** Obfuscated name of androidx.lifecycle.LifecycleObserver, as BillingClientLifecycle implements it. */
public interface iz3 extends androidx.lifecycle.LifecycleObserver {
}
