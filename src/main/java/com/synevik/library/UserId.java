/*
 * Wraps an optional user id string as a value: equality and hash depend only on the uid, and EMPTY
 * is a shared instance with no uid.
 */
package com.synevik.library;

public final class UserId {
    public static final UserId EMPTY = new UserId(null);
    public final String uid;

    public UserId(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return this.uid;
    }

    public boolean hasUid() {
        return this.uid != null;
    }

    @Override
    public String toString() {
        return "User(uid:" + this.uid + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so an object of any other class is never equal.
        if (obj == null || UserId.class != obj.getClass()) {
            return false;
        }
        UserId userId = (UserId) obj;
        String uid = this.uid;
        String otherUid = userId.uid;
        if (uid != null) {
            return uid.equals(otherUid);
        }
        // Two null uids are equal, matching hashCode's 0 for a null uid.
        return otherUid == null;
    }

    @Override
    public int hashCode() {
        String uid = this.uid;
        if (uid != null) {
            return uid.hashCode();
        }
        return 0;
    }
}
