/*
 * Holds an ID token, checked with Checks.notEmpty on construction, and writes it as a JSON object
 * whose only key is idToken.
 */
package com.synevik.library;

import org.json.JSONException;

public final class IdTokenPayload implements JsonPayload {
    public final String idToken;

    public IdTokenPayload(String idToken) {
        idToken = Checks.notEmpty(idToken);
        this.idToken = idToken;
    }

    @Override
    public final String toJson() throws JSONException {
        JsonMap json = new JsonMap();
        json.put("idToken", idToken);
        return json.toString();
    }
}
