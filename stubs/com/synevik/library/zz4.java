package com.synevik.library;

/** Stand-in for com.google.firebase.storage.OnProgressListener (obfuscated name). */
public interface zz4<T> {
    void a(T snapshot);
}
