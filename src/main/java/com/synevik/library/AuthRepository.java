package com.synevik.library;

import java.io.IOException;

import com.synevik.library.repository.remote.api.AuthApi;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The device's authorization on the help API: every call of the device's client carries the
 * session token that the SecureRepository keeps (Bearer), and a session that the server refuses
 * (401) is dropped, so that the device registers again.
 */
public final class AuthRepository implements Interceptor {
    private final AuthApi remote;
    private final DomainRepository domainStore;
    private final CustomerRepository3 clientStore;
    private final SecureRepository secureStore;

    public AuthRepository(AuthApi remote, DomainRepository domainStore, CustomerRepository3 clientStore,
                          SecureRepository secureStore) {
        this.remote = remote;
        this.domainStore = domainStore;
        this.clientStore = clientStore;
        this.secureStore = secureStore;
    }

    public String getToken() {
        return secureStore.getSession();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = secureStore.getSession();
        if (token != null && !token.isEmpty()) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        Response response = chain.proceed(request);
        if (response.code() == 401 && token != null && token.equals(secureStore.getSession())) {
            secureStore.clearToken();
            clientStore.setDeviceId(-1);
        }
        return response;
    }
}
