/*
 * Adds header Domain with the stored domain to outgoing requests. The repository is read on every
 * call, so a newly set domain applies from the next request.
 */
package com.synevik.library;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the application's domain with every call (header "Domain") once one is kept. */
public final class DomainInterceptor implements Interceptor {
    private final DomainRepository domainStore;

    public DomainInterceptor(DomainRepository domainStore) {
        this.domainStore = domainStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String domain = domainStore.getDomain();
        // With no domain, an empty one, or a Domain header already set, the request goes on
        // unchanged, so the caller's own header wins.
        if (domain == null || domain.isEmpty() || request.header("Domain") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Domain", domain).build());
    }
}
