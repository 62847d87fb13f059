package com.google.firebase.auth;

import com.google.android.gms.tasks.Tasks;
import com.synevik.library.co7;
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
    public co7<gq2> getIdToken(boolean forceRefresh) {
        return new co7<>(Tasks.forResult(new gq2("standin." + uid)));
    }

    /** The stand-in keeps the new display name of the request; the task succeeds at once. */
    public co7<Void> updateProfile(u58 request) {
        if (request.getDisplayName() != null) {
            displayName = request.getDisplayName();
        }
        return co7.forResult(null);
    }

    /** updateProfile() */
    public co7<Void> j2(u58 request) { return updateProfile(request); }

    /** getDisplayName() */
    public String W1() { return getDisplayName(); }

    /** getEmail() */
    public String X1() { return getEmail(); }

    /** getIdToken() */
    public co7<gq2> Y1(boolean forceRefresh) { return getIdToken(forceRefresh); }

    /** getUid() */
    public String e2() { return getUid(); }
}
