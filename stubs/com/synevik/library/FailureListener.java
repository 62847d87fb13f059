package com.synevik.library;

/** Stand-in for com.google.android.gms.tasks.OnFailureListener under a readable name some files use (twin of dz4). */
public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
