/*
 * Builds the Play services API client: buildClient creates a ClientImpl on the given looper,
 * passing true, options that ClientImpl.buildOptions derives from clientSettings, and the
 * connection and failure callbacks.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientFactory2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object clientOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options are built from clientSettings at each call, so every client gets its own
        // freshly derived options.
        return new ClientImpl(context, looper, true, clientSettings, ClientImpl.buildOptions(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
