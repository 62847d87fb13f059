package com.synevik.library;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets a client carry the session that the SecureRepository keeps (Authorization: Bearer token),
 * for the calls made without AuthRepository (the organization's client); a call that already
 * names its authorization is left as it is.
 */
public final class SecureStorageAdapter implements RequestInterceptor {
    private final SecureRepository secureStore;

    public SecureStorageAdapter(SecureRepository secureStore) {
        this.secureStore = secureStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = secureStore.getSession();
        if (token == null || token.isEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
