package com.google.firebase.auth;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import com.synevik.library.gq2;
import com.synevik.library.u58;

/**
 * Stand-in for com.google.firebase.auth.FirebaseUser: the signed-in user of the FirebaseAuth
 * stand-in, with the real member names and the short ones the files call (on ad2, which the
 * stand-in hands out).
 */
public class FirebaseUser {

    private final String uid;
    private final String email;
    private String displayName;

    protected FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The stand-in's ID token names the user; nothing outside checks it. */
    public Task<gq2> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new gq2("standin." + uid));
    }

    /** The stand-in keeps the new display name of the request; the task succeeds at once. */
    public Task<Void> updateProfile(u58 request) {
        if (request.getDisplayName() != null) {
            displayName = request.getDisplayName();
        }
        return Tasks.forResult(null);
    }

    /** updateProfile() */
    public Task<Void> j2(u58 request) { return updateProfile(request); }

    /** getDisplayName() */
    public String W1() { return getDisplayName(); }

    /** getEmail() */
    public String X1() { return getEmail(); }

    /** getIdToken() */
    public Task<gq2> Y1(boolean forceRefresh) { return getIdToken(forceRefresh); }

    /** getUid() */
    public String e2() { return getUid(); }
}
