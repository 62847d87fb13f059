/*
 * Extends org.json's JSONObject so callers can use short method names; each one hands on to the
 * matching JSONObject method, and nested arrays and objects come back as new rn3 and sn3 values.
 */
package com.synevik.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/** Obfuscated name of org.json.JSONObject, with the short member names the files call. */
public class sn3 extends JSONObject {

    public sn3() {
        super();
    }

    public sn3(String json) throws JSONException {
        super(json);
    }

    public sn3(Map<?, ?> map) {
        super(map);
    }

    /** get() */
    public Object a(String name) throws JSONException {
        return get(name);
    }

    /** getBoolean() */
    public boolean b(String name) throws JSONException {
        return getBoolean(name);
    }

    /** getJSONArray() */
    public rn3 e(String name) throws JSONException {
        // Rebuilt from the array's JSON text, so the result is a separate copy and edits to it do
        // not reach this object.
        return new rn3(getJSONArray(name).toString());
    }

    /** getJSONObject() */
    public sn3 f(String name) throws JSONException {
        return new sn3(getJSONObject(name).toString());
    }

    /** getString() */
    public String h(String name) throws JSONException {
        return getString(name);
    }

    /** has() */
    public boolean i(String name) {
        return has(name);
    }

    /** keys() */
    public Iterator<String> k() {
        return keys();
    }

    /** names() */
    public rn3 m() throws JSONException {
        // names() is null for an object with no keys; in that case this returns an empty rn3
        // instead of null.
        return names() == null ? new rn3() : new rn3(names().toString());
    }

    /** put() */
    public sn3 E(String name, Object value) throws JSONException {
        put(name, value);
        // Returns this, so several puts can be chained.
        return this;
    }
}
