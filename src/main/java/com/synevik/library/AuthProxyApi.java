/*
 * Holds static wiring for a Play services proxy API: a client key and a client builder are
 * combined into an Api named Auth.PROXY_API, alongside a ProxyApi implementation.
 */
package com.synevik.library;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;

public final class AuthProxyApi {
    public static final Api.ClientKey PROXY_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder PROXY_CLIENT_BUILDER = new ProxyClientBuilder();
    public static final Api<AuthProxyOptions> PROXY_API;
    public static final ProxyApi PROXY_API_IMPL;

    static {
        // The field initializers above run first, so the builder and key are already set here.
        PROXY_API = new Api("Auth.PROXY_API", PROXY_CLIENT_BUILDER, PROXY_CLIENT_KEY);
        PROXY_API_IMPL = new ProxyApiImpl();
    }
}
