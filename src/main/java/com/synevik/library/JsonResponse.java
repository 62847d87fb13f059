package com.synevik.library;

import org.json.JSONException;
import org.json.JSONObject;

/** A callable function's reply, parsed from its JSON text. */
public class JsonResponse extends JSONObject {

    public JsonResponse(String json) throws JSONException {
        super(json);
    }
}
