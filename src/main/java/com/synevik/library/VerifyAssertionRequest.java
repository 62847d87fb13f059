package com.synevik.library;

/**
 * The sign-in request a credential is verified with (Firebase Auth's verifyAssertion): the
 * credential's tokens, its provider and the tenant; fields a credential leaves out are null.
 */
public final class VerifyAssertionRequest {
    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String secret;
    public final String nonce;
    public final String authCode;
    public final String tenantId;
    public final String pendingToken;
    public final String email;

    public VerifyAssertionRequest(String idToken, String accessToken, String providerId, String secret,
            String nonce, String authCode, String tenantId, String pendingToken, String email) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.secret = secret;
        this.nonce = nonce;
        this.authCode = authCode;
        this.tenantId = tenantId;
        this.pendingToken = pendingToken;
        this.email = email;
    }
}
