package com.synevik.library;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.internal.auth.zzbt;

/**
 * play-services-auth-base's ProxyApi implementation (zzbt, a final class) under the name
 * AuthProxyApi uses; each call hands on to it.
 */
public final class ProxyApiImpl implements ProxyApi {
    private final ProxyApi impl = new zzbt();

    @Override
    public PendingResult<ProxyApi.SpatulaHeaderResult> getSpatulaHeader(GoogleApiClient client) {
        return impl.getSpatulaHeader(client);
    }

    @Override
    public PendingResult<ProxyApi.ProxyResult> performProxyRequest(GoogleApiClient client, ProxyRequest request) {
        return impl.performProxyRequest(client, request);
    }
}
