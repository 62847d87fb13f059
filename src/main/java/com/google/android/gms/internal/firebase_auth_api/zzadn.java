package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

/**
 * Firebase Auth's copy of protobuf's InvalidProtocolBufferException under its obfuscated name: the
 * bytes handed to a message's parseFrom are not a valid message. firebase-auth is not served, so it
 * is written here (as zzvg beside it).
 */
public class zzadn extends IOException {
    public zzadn(String message, Throwable cause) {
        super(message, cause);
    }
}
