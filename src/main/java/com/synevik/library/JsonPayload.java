package com.synevik.library;

import org.json.JSONException;

/**
 * A request payload that writes itself as JSON text.
 */
public interface JsonPayload {

    String toJson() throws JSONException;
}
