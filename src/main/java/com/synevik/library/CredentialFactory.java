/*
 * Builds an AuthCredential from a CredentialSource, picking the pending-token form or the
 * token-and-secret form.
 */
package com.synevik.library;

import android.text.TextUtils;

public final class CredentialFactory {
    public static AuthCredential createCredential(CredentialSource factory) {
        // TextUtils.isEmpty treats null and zero-length alike, so both use fromTokens.
        return !TextUtils.isEmpty(factory.getPendingToken())
                ? AuthCredential.fromPendingToken(factory.getProviderId(), factory.getPendingToken(), factory.getAccessToken())
                : AuthCredential.fromTokens(factory.getIdToken(), factory.getSecret(), factory.getAccessToken());
    }
}
