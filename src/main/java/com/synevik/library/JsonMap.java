package com.synevik.library;

import org.json.JSONObject;

/**
 * A JSON object built key by key.
 */
public class JsonMap extends JSONObject {
}
