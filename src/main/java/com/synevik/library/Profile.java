package com.synevik.library;

/** The session the help SDK runs in: the registered user's id and session token. */
public final class Profile {
    private final Integer userId;
    private final String token;

    public Profile(Integer userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
