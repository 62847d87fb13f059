package com.synevik.library;

import org.json.JSONArray;
import org.json.JSONException;

/** Obfuscated name of org.json.JSONArray, with the short member names the files call. */
public class rn3 extends JSONArray {

    public rn3() {
        super();
    }

    public rn3(String json) throws JSONException {
        super(json);
    }

    /** get(); a JSON object element comes back as sn3. */
    public Object a(int index) throws JSONException {
        Object v = get(index);
        return v instanceof org.json.JSONObject ? new sn3(v.toString()) : v;
    }

    /** getString() */
    public String h(int index) throws JSONException {
        return getString(index);
    }

    /** length() */
    public int k() {
        return length();
    }
}
