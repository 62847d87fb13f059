package com.synevik.library;

/**
 * Where a sign-in credential's tokens come from (the provider's answer): the provider id, and the
 * pending token, or the id token, access token and secret.
 */
public interface CredentialSource {

    String getProviderId();

    String getPendingToken();

    String getIdToken();

    String getAccessToken();

    String getSecret();
}
