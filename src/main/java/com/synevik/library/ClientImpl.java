/*
 * Exposes play-services' SignInClientImpl through a public subclass. The constructor hands every
 * argument to the superclass in the same order, and buildOptions is a static entry point to the
 * superclass's options-bundle builder.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * play-services-base's SignInClientImpl under the name ClientFactory2 builds it by; buildOptions is
 * its createBundleFromClientSettings.
 */
public final class ClientImpl extends SignInClientImpl {
    public ClientImpl(Context context, Looper looper, boolean requireSignIn, ClientSettings clientSettings, Bundle options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Adds no state or behaviour of its own; the superclass does all the work.
        super(context, looper, requireSignIn, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }

    public static Bundle buildOptions(ClientSettings clientSettings) {
        return createBundleFromClientSettings(clientSettings);
    }
}
