/*
 * Client builder for a Google Play services Api. Its c casts the options to xs9, so options of any
 * other type throw ClassCastException.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client c(Context context, Looper looper, io0 settings, Object options, GoogleApiClient.b callbacks, GoogleApiClient.c failureListener) {
        xs9 clientOptions = (xs9) options;
        int i = x07.M;
        throw null;
    }
}
