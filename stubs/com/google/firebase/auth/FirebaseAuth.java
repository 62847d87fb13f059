package com.google.firebase.auth;

import com.synevik.library.ad2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is a sign-in service, not
 * rebuilt here). The current user comes from a setting: the system properties pos.auth.uid,
 * pos.auth.email and pos.auth.name (without a name, one is made from the email). A run with
 * pos.auth.uid set starts signed in as that user; a run without it starts signed out. The
 * FirebaseUI stand-in (hn) signs in the configured user (or a default one); signOut() signs out.
 */
public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    static final String DEFAULT_UID = "standin-user";
    static final String DEFAULT_EMAIL = "owner@example.com";
    static final String DEFAULT_NAME = "Stand-in Owner";

    private static FirebaseAuth instance;

    private ad2 currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth() {
        String uid = System.getProperty("pos.auth.uid");
        if (uid != null && !uid.isEmpty()) {
            currentUser = new ad2(uid, System.getProperty("pos.auth.email"), configuredName());
        }
    }

    /**
     * The configured user's display name: pos.auth.name, else the part of pos.auth.email before
     * the "@", else the default name, as a signed-in user always has one.
     */
    static String configuredName() {
        String email = System.getProperty("pos.auth.email");
        return System.getProperty("pos.auth.name",
                email != null && email.contains("@") ? email.substring(0, email.indexOf('@')) : DEFAULT_NAME);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Reads the setting again, as a new run of the app would. */
    public static synchronized void reset() {
        instance = null;
    }

    public ad2 getCurrentUser() {
        return currentUser;
    }

    /** getCurrentUser() */
    public ad2 i() {
        return getCurrentUser();
    }

    /** The stand-in's sign-in: makes the given user current. */
    public void signIn(String uid, String email, String displayName) {
        currentUser = new ad2(uid, email, displayName);
        notifyListeners();
    }

    /** Signs in the user the setting names, or the default stand-in user. */
    public void signInConfiguredUser() {
        String uid = System.getProperty("pos.auth.uid");
        if (uid == null || uid.isEmpty()) {
            signIn(DEFAULT_UID, DEFAULT_EMAIL, DEFAULT_NAME);
        } else {
            signIn(uid, System.getProperty("pos.auth.email"), configuredName());
        }
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener l : listeners) l.onAuthStateChanged(this);
    }
}
