/*
 * Declares a single getter that returns an Android Uri supplied by the implementer.
 */
package com.synevik.library;

import android.net.Uri;

public interface UriProvider {
    Uri getUri();
}
