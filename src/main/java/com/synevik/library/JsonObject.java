package com.synevik.library;

import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON object built key by key, from nothing or from a map.
 */
public class JsonObject extends JSONObject {

    public JsonObject() {
    }

    public JsonObject(Map<?, ?> map) {
        super(map);
    }
}
