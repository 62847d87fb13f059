package com.google.firebase.functions;

/** Stand-in for the obfuscated name of com.google.firebase.functions.FirebaseFunctions. */
public class a extends FirebaseFunctions {

    a() {
    }

    /** getInstance() */
    public static FirebaseFunctions l() {
        return getInstance();
    }
}
