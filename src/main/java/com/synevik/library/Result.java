package com.synevik.library;

/**
 * play-services' Result under the name the results here use: the outcome of a Google Play services
 * call, with its Status.
 */
public interface Result extends com.google.android.gms.common.api.Result {
}
