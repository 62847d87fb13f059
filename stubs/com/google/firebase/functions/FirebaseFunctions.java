package com.google.firebase.functions;

/**
 * Stand-in for com.google.firebase.functions.FirebaseFunctions (Cloud Functions is a server, not
 * served here): each callable the app calls is answered by Callables from the stand-in store's
 * data. Short names: l() getInstance, k() getHttpsCallable.
 */
public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new a();

    FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    /** getInstance() */
    public static FirebaseFunctions l() {
        return getInstance();
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    /** getHttpsCallable() */
    public HttpsCallableReference k(String name) {
        return getHttpsCallable(name);
    }
}
