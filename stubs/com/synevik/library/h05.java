package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for the obfuscated name of com.google.android.gms.tasks.OnSuccessListener. */
public interface h05<T> extends OnSuccessListener<T> {
}
