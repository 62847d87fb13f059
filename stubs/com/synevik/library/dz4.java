package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;

/** Stand-in for the obfuscated name of com.google.android.gms.tasks.OnFailureListener. */
public interface dz4 extends OnFailureListener {
}
