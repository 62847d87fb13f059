package com.synevik.library;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

/**
 * play-services-auth-base's client builder of the auth proxy API under the name AuthProxyApi uses:
 * builds the library's proxy client (zzbe) with the AuthProxyOptions given.
 */
public final class ProxyClientBuilder extends Api.AbstractClientBuilder<zzbe, AuthProxyOptions> {
    @Override
    public zzbe buildClient(Context context, Looper looper, ClientSettings clientSettings, AuthProxyOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        return new zzbe(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }
}
