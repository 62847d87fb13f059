package com.synevik.library;

/** Stand-in for com.google.android.gms.tasks.OnSuccessListener under a readable name some files use (twin of h05). */
public interface OnSuccessListener<T> extends com.google.android.gms.tasks.OnSuccessListener<T> {
}
