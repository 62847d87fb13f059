/*
 * Receives an HttpCall's outcome: the IOException on failure, or the HttpResponse.
 */
package com.synevik.library;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
